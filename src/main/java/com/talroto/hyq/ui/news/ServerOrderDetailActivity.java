/*
 * Shows the detail page for one service order and the actions allowed on it. initView reads
 * orderId and logo from the launching Intent, wires the buttons and asks the presenter for the
 * detail. The presenter answers through the view callbacks: a loading state, an error code mapped
 * to an error page, the content state, and success with the data. success keeps the data in entry
 * and sets panels, texts and click targets by order state and, for an order in service, by process
 * type and check state. Cancel, stop service, negotiated discount, confirm completion and
 * evaluation use that stored entry or call the presenter, and most of them close this page when
 * they finish.
 */
package com.talroto.hyq.ui.news;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.BaseResultResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityServerOrderDetailBinding;
import com.talroto.hyq.presenter.news.ServerOrderDetailPresenter;
import com.talroto.hyq.resposne.news.ServerOrderDetailEntry;
import com.talroto.hyq.ui.user.OpenPDFActivity;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.news.ServerOrderDetailView;
import com.talroto.hyq.widget.dialog.CommonDialog;
import com.talroto.hyq.widget.dialog.EditDialog;
import com.talroto.hyq.widget.imgbrowser.ImageLookActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务订单详情
 */

public class ServerOrderDetailActivity extends BaseActivity<ServerOrderDetailView, ServerOrderDetailPresenter> implements ServerOrderDetailView {
    /**
     * Assigned in initBinding; initView, initClick and every callback reach their views through
     * it, so it must be set before any of them run.
     */
    private ActivityServerOrderDetailBinding mBinding;
    /**
     * The same instance handed back to the base class from initPresenter, kept here so this class
     * can call it directly.
     */
    private ServerOrderDetailPresenter mPresenter;
    /**
     * Taken from the "orderId" extra, or 0 when the extra is missing; used for the first detail
     * request and for confirming completion, while cancel, stop and discount use the id inside
     * entry.
     */
    private int orderId;
    /**
     * The cancel-reason dialog; each tap on cancel builds a new one and replaces this field, so
     * cancleSuccess can dismiss only the latest.
     */
    private EditDialog dialog;
    /**
     * Passed on unchanged to the evaluation screen, both from the evaluate button and from
     * sureNextSuccess.
     */
    private String logo;//订单logo
    /**
     * The last data received by success; it stays null until the first success, and the click
     * handlers and onActivityResult read it.
     */
    private ServerOrderDetailEntry entry;

    @Override
    protected int getLayoutId() {
        // The binding cast in initBinding must match this layout.
        return R.layout.activity_server_order_detail;
    }

    @Override
    protected ServerOrderDetailPresenter initPresenter() {
        // Built with this activity passed as both arguments; the returned instance is the one the
        // base class uses.
        mPresenter = new ServerOrderDetailPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        // The cast only holds for the binding generated from activity_server_order_detail; any
        // other binding throws ClassCastException here.
        mBinding = (ActivityServerOrderDetailBinding) binding;
    }

    @Override
    protected void initView() {
        // The retry listeners go in before the first request, so an error page shown in answer to
        // that request already reacts to taps.
        initClick();
        Intent intent = getIntent();
        // A missing extra gives 0, and that 0 is still sent to getdetail.
        orderId = intent.getIntExtra("orderId", 0);
        logo = intent.getStringExtra("logo");
        //请求数据
        mPresenter.getdetail(orderId);
        //返回
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        //取消订单
        mBinding.tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog on each tap; the submit listener below belongs to this instance
                // only.
                dialog = new EditDialog(ServerOrderDetailActivity.this, R.style.Theme_Light_NoTitle_Dialog);
                dialog.show();
                dialog.tv_submit.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        // A reason that is empty or only whitespace shows a toast and sends
                        // nothing; otherwise the trimmed text goes to the presenter.
                        if(TextUtils.isEmpty(dialog.et_reason.getText().toString().trim())){
                            ToastTextUtil.ToastTextShort(ServerOrderDetailActivity.this,"请输入取消原因");
                        }else{
                            // Uses entry's order id, so it depends on success having stored data;
                            // on success the presenter reports back through cancleSuccess.
                            mPresenter.cancleMyOrder(entry.getOrderId(), dialog.et_reason.getText().toString().trim());
                        }
                    }
                });
            }
        });
        //终止服务
        mBinding.tvStopService.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Opens the stop-service screen with the order id and contract amount under
                // request code 5000; onActivityResult closes this page on any result for that
                // code.
                startActivityForResult(new Intent(ServerOrderDetailActivity.this,
                        StopServerActivity.class).putExtra("orderId", entry.getOrderId()).
                        putExtra("contractAmount",entry.getContractAmount()),5000);
            }
        });
        //协商折价
        mBinding.tvXieshangZhejia.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Uses the same request code 5000 as stop service, so both screens return through
                // the same path in onActivityResult.
                startActivityForResult(new Intent(ServerOrderDetailActivity.this,
                        XieShangZhejiaActivity.class).putExtra("orderId",entry.getOrderId()).
                        putExtra("contractAmount",entry.getContractAmount()),5000);
            }
        });
    }

    /**
     * 重新点击
     */
    private void initClick() {
        // Each retry listener shows the loading state and asks the presenter to refresh. View
        // index 4 is the page showNoView picks for code 700.
        mBinding.multiply.getView(4).findViewById(R.id.ll_net_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arguments have no effect here; the call only switches the page to state 3.
                showLoadingProgressBar(false, "");
                mPresenter.onRrefresh();
            }
        });
        // Index 5 is the page that showNoView picks for code 404.
        mBinding.multiply.getView(5).findViewById(R.id.ll_404).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.onRrefresh();

            }
        });
        // Index 1 is the page that showNoView picks for code 500.
        mBinding.multiply.getView(1).findViewById(R.id.ll_server_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.onRrefresh();

            }
        });
        // Index 2 is the page that showNoView picks for code 300.
        mBinding.multiply.getView(2).findViewById(R.id.ll_content_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingProgressBar(false, "");
                mPresenter.onRrefresh();

            }
        });
    }

    @Override
    public void showLoadingProgressBar(boolean iscancelable, String msg) {
        // Both parameters are ignored; state 3 is the one page with no retry listener.
        mBinding.multiply.setViewState(3);
    }

    @Override
    public void showNoView(int code, String message) {
        // Maps presenter codes to page states: 300 to 2, 700 to 4, 500 to 1, and 404 to 5. Any
        // other code leaves the current state as it is; for example, code 401 keeps whatever page
        // was showing.
        switch (code) {
            case 300:
                mBinding.multiply.setViewState(2);
                break;
            case 700:
                mBinding.multiply.setViewState(4);
                break;
            case 500:
                mBinding.multiply.setViewState(1);
                break;
            case 404:
                mBinding.multiply.setViewState(5);
                break;
            default:
                break;
        }
    }

    @Override
    public void showContentView() {
        // State 0 shows the order content that success fills.
        mBinding.multiply.setViewState(0);
    }

    /**
     * Does nothing on this screen.
     */
    @Override
    public void ResetView() {

    }

    @Override
    public void success(final ServerOrderDetailEntry data) {
        // Any exception thrown while filling the views is logged under "serverorderdetail" and
        // swallowed. Views set before the failure keep their new values, and views after it are
        // left unset. For example, a null evaluation result in state 3 stops filling at that line,
        // so order number and amounts are not set.
        try {
            // Stored before any view work, so the click handlers and onActivityResult see this
            // data even if filling fails later.
            entry = data;
            // Branches on order state 0 to 7. Any other value sets no state-specific view, but the
            // shared fields after the chain are still filled.
            if (data.getOrderState() == 0) { //待审核
                mBinding.tvStateDesc.setText("待审核");
                mBinding.ivState.setImageResource(R.mipmap.icon_shenbao_detail);
            } else if (data.getOrderState() == 1) { //服务中
                mBinding.tvStateDesc.setText("服务中");
                // The button is shown for every state-1 order; its click handler is set after the
                // process-type checks below.
                mBinding.tvSureServer.setVisibility(View.VISIBLE);
                mBinding.ivState.setImageResource(R.mipmap.icon_chulizhong_detail);
                mBinding.llFuwzhong.setVisibility(View.VISIBLE);
                // The time text comes from wanchengShijian applied to service period and check
                // time; the same call fills tvJieshuTime in the branches below.
                mBinding.tvWanchengTimeFuwuzhong.setText(CommonUtils.wanchengShijian(data.getServicePeriod(),data.getCheckTime()));
                //orderProcessType订单流程类型 1:终止服务 2:协商折价
                // orderProcessCheckState流程审核状态 1:审核通过 4:已驳回
                if(data.getOrderProcessType()!=null && data.getOrderProcessType()==1){   //终止服务
                    // Process type 1 hides the in-service panel. Check state 1 adds nothing more;
                    // check state 4 shows the rejected panel and keeps the stop entry; any other
                    // check state shows the in-review panel and hides the entry.
                    mBinding.llFuwzhong.setVisibility(View.GONE); //隐藏服务中栏目
                    if(data.getOrderProcessCheckState()!=1 ){
                        if(data.getOrderProcessCheckState()==4){
                            //动态表单项 状态列表：终止服务已驳回
                            mBinding.llStopServer.setVisibility(View.VISIBLE); //有终止服务入口
                            mBinding.tvStopServer.setVisibility(View.VISIBLE);
                            mBinding.flRoot.setVisibility(View.VISIBLE);
                            mBinding.llFuwuzhongzhiBohui.setVisibility(View.VISIBLE);
                            mBinding.tvZhongzhiBuhuiState.setText("终止服务已驳回"); //驳回状态
                            mBinding.tvZhongzhiBohuiReason.setText(data.getOrderProcessCheckInfo()); //驳回原因
                            mBinding.tvZhongzhiTuikuanjiene.setText(data.getRetreatMoney()+"元"); //退款金额
                            mBinding.tvZhongzhiYuanyin.setText(data.getApplyReason()); //申请原因
                            // The count falls back to 0 when the evidence list is null, so "共0张"
                            // is shown.
                            mBinding.tvZhongzhiZhegmingFile.setText("共"+(data.getEvidenceMaterial()==null?0:data.getEvidenceMaterial().size())+"张"); // 终止服务证明文件
                            // Only the first item is checked. If it contains "pdf", it opens
                            // OpenPDFActivity with that one URL; otherwise the whole list goes to
                            // the image browser starting at index 0.
                            if(data.getEvidenceMaterial()!=null && !data.getEvidenceMaterial().isEmpty() && data.getEvidenceMaterial().get(0).contains("pdf")){
                                mBinding.llZhongzhiZhegmingFile.setOnClickListener(new OnClickEvent() {
                                    @Override
                                    public void singleClick(View v) {
                                        startActivity(new Intent(ServerOrderDetailActivity.this, OpenPDFActivity.class).
                                                putExtra("pdfUrl", data.getEvidenceMaterial().get(0)).putExtra("fromWhere",10));
                                    }
                                });
                            }else{
                                mBinding.llZhongzhiZhegmingFile.setOnClickListener(new OnClickEvent() {
                                    @Override
                                    public void singleClick(View v) {
                                        // toImageBrowser turns a null list into an empty one, so
                                        // this click still opens the browser.
                                        toImageBrowser(data.getEvidenceMaterial(),0);
                                    }
                                });
                            }
                            mBinding.tvJieshuTime.setText(CommonUtils.wanchengShijian(data.getServicePeriod(),data.getCheckTime())); //结束服务时间
                        }else{
                            //动态表单项 状态列表：终止服务等待平台审核、
                            mBinding.flRoot.setVisibility(View.VISIBLE);
                            mBinding.llFuwuzhongzhiBohui.setVisibility(View.VISIBLE);
                            // In review, the rejection-reason row is hidden and the amount label
                            // is set to 退款金额.
                            mBinding.tvZhongzhiBuhuiState.setText("终止服务审核中"); //审核中状态
                            mBinding.llZhongzhiBohuiReason.setVisibility(View.GONE);
                            mBinding.tvZhongzhiTuikuanjieneKey.setText("退款金额");
                            mBinding.tvZhongzhiTuikuanjiene.setText(data.getRetreatMoney()+"元"); //退款金额
                            mBinding.tvZhongzhiYuanyin.setText(data.getApplyReason()); //申请原因
                            mBinding.tvZhongzhiZhegmingFile.setText("共"+(data.getEvidenceMaterial()==null?0:data.getEvidenceMaterial().size())+"张"); // 终止服务证明文件
                            if(data.getEvidenceMaterial()!=null && !data.getEvidenceMaterial().isEmpty() && data.getEvidenceMaterial().get(0).contains("pdf")){
                                mBinding.llZhongzhiZhegmingFile.setOnClickListener(new OnClickEvent() {
                                    @Override
                                    public void singleClick(View v) {
                                        startActivity(new Intent(ServerOrderDetailActivity.this, OpenPDFActivity.class).
                                                putExtra("pdfUrl", data.getEvidenceMaterial().get(0)).putExtra("fromWhere",10));
                                    }
                                });
                            }else{
                                mBinding.llZhongzhiZhegmingFile.setOnClickListener(new OnClickEvent() {
                                    @Override
                                    public void singleClick(View v) {
                                        toImageBrowser(data.getEvidenceMaterial(),0);
                                    }
                                });
                            }
                            // Same end-time text as the rejected branch; only the stop entry's
                            // visibility differs.
                            mBinding.tvJieshuTime.setText(CommonUtils.wanchengShijian(data.getServicePeriod(),data.getCheckTime())); //结束服务时间
                            mBinding.llStopServer.setVisibility(View.GONE); //无终止服务入口
                            mBinding.tvStopServer.setVisibility(View.GONE);
                        }
                    }
                }
                // A separate if, not an else; since the type cannot be both 1 and 2, at most one
                // of these blocks runs.
                if(data.getOrderProcessType()!=null && data.getOrderProcessType()==2){   //协商折价
                    mBinding.llFuwzhong.setVisibility(View.GONE); //隐藏服务中栏目
                    // Check state 1 counts as approved. States 4 and 2 both count as rejected,
                    // where the stop-service block treats only 4 as rejected. Any other value
                    // counts as in review and hides the stop entry.
                    if(data.getOrderProcessCheckState()==1 ){
                        //动态表单项 状态列表：协商折价已通过
                        mBinding.llStopServer.setVisibility(View.VISIBLE); //有终止服务入口
                        mBinding.tvStopServer.setVisibility(View.VISIBLE);
                        mBinding.flRoot.setVisibility(View.VISIBLE);
                        mBinding.llZhejiaTongguo.setVisibility(View.VISIBLE);
                        // In the approved panel, retreatMoney is shown as the discount amount.
                        mBinding.tvZhejiaTongguoMoney.setText(data.getRetreatMoney()+"元");
                        mBinding.tvZhejiaTongguoTime.setText(CommonUtils.wanchengShijian(data.getServicePeriod(),data.getCheckTime())); //审核时间(结束时间)

                    }else if(data.getOrderProcessCheckState()==4  || data.getOrderProcessCheckState()==2){
                        //动态表单项 状态列表：协商折价已驳回、
                        mBinding.llStopServer.setVisibility(View.VISIBLE); //有终止服务入口
                        mBinding.tvStopServer.setVisibility(View.VISIBLE);
                        mBinding.flRoot.setVisibility(View.VISIBLE);
                        mBinding.llFuwuzhongzhiBohui.setVisibility(View.VISIBLE);
                        mBinding.tvZhongzhiBuhuiState.setText("协商折价已驳回"); //驳回状态
                        mBinding.tvZhongzhiTuikuanjiene.setText(data.getRetreatMoney()+"元"); //退款金额
                        // The amount label is not set in this branch, so it keeps whatever text
                        // the layout or an earlier call gave it.
                        mBinding.tvZhongzhiBohuiReason.setText(data.getOrderProcessCheckInfo()); //驳回原因
                        mBinding.tvZhongzhiYuanyin.setText(data.getApplyReason()); //申请原因
                        mBinding.tvZhongzhiZhegmingFile.setText("共"+(data.getEvidenceMaterial()==null?0:data.getEvidenceMaterial().size())+"张"); //证明文件
                        if(data.getEvidenceMaterial()!=null && !data.getEvidenceMaterial().isEmpty() && data.getEvidenceMaterial().get(0).contains("pdf")){
                            mBinding.llZhongzhiZhegmingFile.setOnClickListener(new OnClickEvent() {
                                @Override
                                public void singleClick(View v) {
                                    startActivity(new Intent(ServerOrderDetailActivity.this, OpenPDFActivity.class).
                                            putExtra("pdfUrl", data.getEvidenceMaterial().get(0)).putExtra("fromWhere",10));
                                }
                            });
                        }else{
                            mBinding.llZhongzhiZhegmingFile.setOnClickListener(new OnClickEvent() {
                                @Override
                                public void singleClick(View v) {
                                    toImageBrowser(data.getEvidenceMaterial(),0);
                                }
                            });
                        }
                        mBinding.tvJieshuTime.setText(CommonUtils.wanchengShijian(data.getServicePeriod(),data.getCheckTime())); //结束时间（审核时间）
                    }else{
                        //动态表单项 状态列表：协商折价等待平台审核、
                        mBinding.llZhongzhiBohuiReason.setVisibility(View.GONE);
                        mBinding.flRoot.setVisibility(View.VISIBLE);
                        mBinding.llFuwuzhongzhiBohui.setVisibility(View.VISIBLE);
                        mBinding.tvZhongzhiBuhuiState.setText("协商折价审核中"); //审核中状态
                        mBinding.tvZhongzhiTuikuanjieneKey.setText("折价金额");
                        mBinding.tvZhongzhiTuikuanjiene.setText(data.getRetreatMoney()+"元"); //申请折价金额
                        mBinding.tvZhongzhiYuanyin.setText(data.getApplyReason()); //申请原因
                        mBinding.tvZhongzhiZhegmingFile.setText("共"+(data.getEvidenceMaterial()==null?0:data.getEvidenceMaterial().size())+"张"); //证明文件
                        if(data.getEvidenceMaterial()!=null && !data.getEvidenceMaterial().isEmpty() && data.getEvidenceMaterial().get(0).contains("pdf")){
                            mBinding.llZhongzhiZhegmingFile.setOnClickListener(new OnClickEvent() {
                                @Override
                                public void singleClick(View v) {
                                    startActivity(new Intent(ServerOrderDetailActivity.this, OpenPDFActivity.class).
                                            putExtra("pdfUrl", data.getEvidenceMaterial().get(0)).putExtra("fromWhere",10));
                                }
                            });
                        }else{
                            mBinding.llZhongzhiZhegmingFile.setOnClickListener(new OnClickEvent() {
                                @Override
                                public void singleClick(View v) {
                                    toImageBrowser(data.getEvidenceMaterial(),0);
                                }
                            });
                        }
                        mBinding.tvJieshuTime.setText(CommonUtils.wanchengShijian(data.getServicePeriod(),data.getCheckTime())); //结束时间
                        mBinding.llStopServer.setVisibility(View.GONE); //无终止服务入口
                        mBinding.tvStopServer.setVisibility(View.GONE);
                    }
                }

                // Process type -1 shows the stop entry while the in-service panel stays visible. A
                // null type shows neither the entry nor any process panel.
                if(data.getOrderProcessType()!=null && data.getOrderProcessType()==-1){ //动态表单项状态列表：服务中
                    mBinding.llStopServer.setVisibility(View.VISIBLE); //有终止服务入口
                    mBinding.tvStopServer.setVisibility(View.VISIBLE);
                }
                // Set for every state-1 order; the handler reads this call's data, not later
                // updates to entry.
                mBinding.tvSureServer.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        // Completion is blocked while a stop review is pending (type 1, check
                        // state neither 1 nor 4) or a discount review is pending (type 2, check
                        // state not 1, 4 or 2). For example, type 2 with check state 2 falls
                        // through to the confirmation dialog.
                        if(data.getOrderProcessType()!=null && data.getOrderProcessType()==1 &&( data.getOrderProcessCheckState()!=1 &&
                                data.getOrderProcessCheckState()!=4)){
                            ToastTextUtil.ToastTextShort(ServerOrderDetailActivity.this,"终止服务审核中，不能完成服务");
                        }else if(data.getOrderProcessType()!=null && data.getOrderProcessType()==2 &&( data.getOrderProcessCheckState()!=1 &&
                                data.getOrderProcessCheckState()!=4 && data.getOrderProcessCheckState()!=2)){
                            ToastTextUtil.ToastTextShort(ServerOrderDetailActivity.this,"协商折价审核中，不能完成服务");
                        }else{
                            new CommonDialog(ServerOrderDetailActivity.this, R.style.Theme_Light_NoTitle_Dialog, "点击确认后，扣除的创新券将直接进入机构账户，是否确认支付？", new CommonDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        // Confirming sends the orderId field from the Intent;
                                        // declining does nothing in this handler.
                                        mPresenter.sureNext(orderId);
                                        dialog.dismiss();
                                    }
                                }
                            }).show();
                        }
                    }

                });
            } else if (data.getOrderState() == 2) { //审核驳回
                mBinding.tvStateDesc.setText("审核驳回");
                mBinding.ivState.setImageResource(R.mipmap.icon_shenqingshibai_detail);
                mBinding.flRoot.setVisibility(View.VISIBLE);
                mBinding.llBohui.setVisibility(View.VISIBLE);
                // The rejection time uses int2Min, while most other times on this page use
                // int2Second.
                mBinding.tvBohuishijian.setText(CommonUtils.int2Min(data.getCheckTime()));
                mBinding.tvBohuiyuanyin.setText(data.getOrderCheckInfo());
            } else if (data.getOrderState() == 3) { //订单完成
                mBinding.tvStateDesc.setText("订单完成");
                mBinding.ivState.setImageResource(R.mipmap.icon_shenqingchenggong_detail);
                // When isEvaluate is 1, the evaluation panel needs getOrderEvaluateDetailResult to
                // be non-null; a null result throws and is caught by the handler around this
                // method. Any other value turns tvSureServer into an evaluation button.
                if(data.getIsEvaluate()==1){
                    mBinding.flRoot.setVisibility(View.VISIBLE);
                    mBinding.llWancheng.setVisibility(View.VISIBLE);
                    mBinding.rb.setStar(data.getOrderEvaluateDetailResult().getScore()); //设置等级 和 等级 描述
                    mBinding.tvLevel.setText("" + CommonUtils.f2f(data.getOrderEvaluateDetailResult().getScore()));
                    mBinding.tvTime.setText(CommonUtils.int2Second(data.getOrderEvaluateDetailResult().getEvaluateTime()));
                    mBinding.tvWanchengTime.setText(CommonUtils.int2Second(data.getCheckTime())); //服务完成的时间
                    mBinding.tvPingjia.setText(data.getOrderEvaluateDetailResult().getEvaluateContent());
                }else{
                    mBinding.tvSureServer.setVisibility(View.VISIBLE);
                    mBinding.tvSureServer.setText("评价本次服务");
                    mBinding.llFuwzhong.setVisibility(View.VISIBLE);
                    mBinding.tvWanchengTimeFuwuzhong.setText(CommonUtils.int2Second(data.getCheckTime()));
                    mBinding.tvSureServer.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            // Request code 300; onActivityResult reloads and closes only when the
                            // result code is also 300.
                            startActivityForResult(new Intent(ServerOrderDetailActivity.this,
                                    ServiceEvalActivity.class).
                                    putExtra("entry", entry).putExtra("logo",logo), 300);
                        }
                    });
                }
            } else if (data.getOrderState() == 4) {//取消订单
                mBinding.tvStateDesc.setText("已取消");
                mBinding.ivState.setImageResource(R.mipmap.icon_quxiaodingdan_detail);
                mBinding.flRoot.setVisibility(View.VISIBLE);
                mBinding.llQuxiao.setVisibility(View.VISIBLE);
                // The cancel row shows the check time as text from int2Second, and the check info
                // as the cancel reason.
                mBinding.tvQuxiaoren.setText(CommonUtils.int2Second(data.getCheckTime()));
                mBinding.tvQuxiaouanyin.setText(data.getOrderCheckInfo());
            } else if (data.getOrderState() == 5) {//服务终止
                mBinding.tvStateDesc.setText("服务已终止");
                mBinding.ivState.setImageResource(R.mipmap.icon_shenqingshibai_detail);
                mBinding.llFuwzhong.setVisibility(View.VISIBLE);
                mBinding.tvTimeKey.setText("结束时间");
                // The end time comes from the process check time, not from checkTime as in the
                // other states.
                mBinding.tvWanchengTimeFuwuzhong.setText(CommonUtils.int2Second(data.getOrderProcessCheckTime()));
                mBinding.flRoot.setVisibility(View.VISIBLE);
                mBinding.llFuwuzhongzhi.setVisibility(View.VISIBLE);
                mBinding.tvZhongzhifang.setText(data.getCompanyName());
                mBinding.tvZhongzhiyuanyin.setText(data.getApplyReason());
                mBinding.tvTuikuanjine.setText(data.getRetreatMoney()+"元");
                // This sets llFile and the state-5 proof label; the shared attachment block
                // further down hides llFile again when the contract list is null.
                if(data.getUploadContract()==null){
                    mBinding.llFile.setVisibility(View.GONE);
                }else{
                    mBinding.llFile.setVisibility(View.VISIBLE);
                    mBinding.tvZhegmingFile.setText("共"+data.getUploadContract().size()+"张");
                    mBinding.tvZhengmingKey.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                           // Opens the whole contract list at index 0, with no PDF check, unlike
                           // the other file rows.
                           toImageBrowser(data.getUploadContract(),0);
                        }
                    });
                }
            }else if(data.getOrderState()==6){ //等待机构确认
                mBinding.tvStateDesc.setText("等待机构确认");
                mBinding.ivState.setImageResource(R.mipmap.icon_daichuli_detail);
            }else if(data.getOrderState()==7){ //机构驳回
                mBinding.ivState.setImageResource(R.mipmap.icon_zhongzhi_detail);
                mBinding.tvStateDesc.setText("机构驳回");
                mBinding.flRoot.setVisibility(View.VISIBLE);
                mBinding.llBohui.setVisibility(View.VISIBLE);
                mBinding.tvBohuishijian.setText(CommonUtils.int2Min(data.getCheckTime()));
                mBinding.tvBohuiyuanyin.setText(data.getOrderCheckInfo());
            }
            //取消订单按钮显示
            if (data.getOrderState() == 0 || data.getOrderState()==6) {
                mBinding.tvCancle.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvCancle.setVisibility(View.GONE);
            }
            //订单号 申请时间
            mBinding.tvOrder.setText(data.getOrderNo());
            // Build time goes through int2Second, like most other times on the page.
            mBinding.tvTijiaoTime.setText(CommonUtils.int2Second(data.getBuildTime()));
            //产品名称等 若是数据为空，隐藏栏目，若存在，显示
            if (data.getTitle() == null) {
                mBinding.llProductName.setVisibility(View.GONE);
            } else {
                mBinding.llProductName.setVisibility(View.VISIBLE);
                mBinding.tvProductName.setText(data.getTitle());
            }

            if (data.getScopeTypeName() == null) {
                mBinding.llPolicyScope.setVisibility(View.GONE);
            } else {
                mBinding.llPolicyScope.setVisibility(View.VISIBLE);
                mBinding.tvProductScope.setText(data.getScopeTypeName());
            }

            if (data.getProductionType() == null) {
                mBinding.llProductType.setVisibility(View.GONE);
            } else {
                mBinding.llProductType.setVisibility(View.VISIBLE);
                // Concatenating with "" turns the value into text before it is shown.
                mBinding.tvProductType.setText(data.getProductionType() + "");
            }

            if (data.getDemandDesc() == null) {
                mBinding.llRequireDesc.setVisibility(View.GONE);
            } else {
                mBinding.llRequireDesc.setVisibility(View.VISIBLE);
                mBinding.tvRequireDesc.setText(data.getDemandDesc());
            }

            mBinding.tvServerJigouName.setText(data.getMechanismName());
            mBinding.tvServiceName.setText(data.getServiceName());
            // The service period is shown with the 个月 unit; the same value feeds wanchengShijian
            // above.
            mBinding.tvServicePeriod.setText(data.getServicePeriod() + "个月");

            mBinding.tvContractAmount.setText(data.getContractAmount() + "元");
            mBinding.tvPayAmount.setText(data.getInnovationVouchersPay() + "元"); //创新券支付金额
            //服务劵 = 2 服务券支付
            if(data.getPayWayId()==2){
                mBinding.tvPayWay.setText("服务劵支付");
            }else{ //现金支付
                mBinding.tvPayWay.setText("现金支付");
            }
            //ConsumerManagerPhone 客户经理电话  若是数据为空，隐藏栏目，若存在，显示
            if (data.getConsumerManagerPhone() == null) {
                mBinding.llClientManage.setVisibility(View.GONE);
            } else {
                mBinding.llClientManage.setVisibility(View.VISIBLE);
                mBinding.tvClientManage.setText(data.getConsumerManagerPhone());
            }
            //附件展示的封装
            if (data.getUploadContract() == null) {
                mBinding.llFile.setVisibility(View.GONE);
            } else {
                mBinding.tvHetongFile.setText("共"+data.getUploadContract().size()+"张");
                // As with evidence files, only the first item decides between the PDF viewer and
                // the image browser.
                if(data.getUploadContract()!=null && !data.getUploadContract().isEmpty() && data.getUploadContract().get(0).contains("pdf")){
                    mBinding.tvFileKey.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                            startActivity(new Intent(ServerOrderDetailActivity.this, OpenPDFActivity.class).
                                    putExtra("pdfUrl", data.getUploadContract().get(0)).putExtra("fromWhere",10));
                        }
                    });
                }else{
                    mBinding.tvFileKey.setOnClickListener(new OnClickEvent() {
                        @Override
                        public void singleClick(View v) {
                          toImageBrowser(data.getUploadContract(),0);
                        }
                    });
                }
            }
            // Opens the institution screen with mechanismUserId as "id" and "fuwjuan" set to 2.
            mBinding.btJigou.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    //MechanismUserId 机构ID
                    startActivity(new Intent(ServerOrderDetailActivity.this, ServiceDetailActivity.class).putExtra("id", data.getMechanismUserId()).putExtra("fuwjuan",2));
                }
            });
        }catch (Exception e){
            Log.e("serverorderdetail",e.toString());
        }

    }

    /**
     * 图片查看
     * @param photos
     * @param pos
     */
    private void toImageBrowser(List<String> photos, int pos) {
        // Copies into a new list so the caller's list is left untouched; a null list gives an
        // empty copy.
        ArrayList<String> newArray = new ArrayList<>();
        if (photos != null) {
            newArray.addAll(photos);
        }
        // ArrayList.remove(Object) drops only the first "select" entry, if there is one.
        newArray.remove("select");
        Intent intent = new Intent(this, ImageLookActivity.class);
        // The start index is passed through unchanged; every caller here passes 0.
        intent.putExtra("image_index", pos);
        intent.putStringArrayListExtra("image_urls", newArray);
        // The viewer receives the fixed value 2 under "from", alongside the index and URL list.
        intent.putExtra("from", 2);
        startActivity(intent);
    }

    @Override
    public void cancleSuccess(BaseResultResponse<CommonResponse> resultListResponse) {
        // Broadcasts the "refreshFuwudingdan" action before closing, so any receiver registered
        // for it can update.
        sendBroadcast(new Intent("refreshFuwudingdan"));
        // Dismisses only the dialog kept in the field, and only while it is showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        finish();
    }

    @Override
    public void sureNextSuccess(BaseResultResponse<CommonResponse> resultListResponse) {
        // Sends the same broadcast as cancel, then opens evaluation under code 300 and closes this
        // page right after.
        sendBroadcast(new Intent("refreshFuwudingdan"));
        startActivityForResult(new Intent(ServerOrderDetailActivity.this,
                ServiceEvalActivity.class).putExtra("entry", entry).putExtra("logo",logo), 300);
       finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 300 with result 300 requests the detail again using entry's id, then closes the
        // page. Request 300 with any other result does nothing.
        if (requestCode == 300 && resultCode == 300) {
            mPresenter.getdetail(entry.getOrderId());
            finish();
        }
        // Request 5000, from either the stop-service or the discount screen, closes this page
        // whatever the result code.
        if(requestCode==5000){
            finish();
        }
    }
}
