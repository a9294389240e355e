/*
 * Lets the user add, edit or delete one address entry and return it to the calling screen through
 * setResult with result code 5000. An entry takes one of two forms: a building, floor and room
 * picked from lists for DTApplication.parkId (selectType 1), or a province, city and area plus
 * typed detail text (selectType 2). Each picker dialog asks the presenter for the next level, and
 * the presenter's callback opens the next dialog with that list. The chosen items are stored only
 * when the last level is picked. The save button reads those stored items and sends back the tag,
 * modifyType and, for edits, the position it was given.
 */
package com.talroto.hyq.ui.user;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.base.OnClickEvent;
import com.talroto.hyq.databinding.ActivityAddAddressBinding;
import com.talroto.hyq.model.news.OptionFirstEntry;
import com.talroto.hyq.model.user.FloorAddressEntry;
import com.talroto.hyq.presenter.user.AddDressPresenter;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.user.AddDressView;
import com.talroto.hyq.widget.dialog.PolicyCheckDialog;

import java.util.ArrayList;
import java.util.List;

public class AddDressActivity extends BaseActivity<AddDressView, AddDressPresenter> implements AddDressView {
    private AddDressPresenter mPresenter;
    private ActivityAddAddressBinding mBinding;
    /**
     * 1 means the building, floor and room form; 2 means the province, city and area form with
     * detail text. These match the ids of the two options built in initView, so picking an option
     * assigns its id here directly.
     */
    private int selectType = 1;//选择类型
    private PolicyCheckDialog dialog;
    private String tag;
    private PolicyCheckDialog provinceDialog;
    private PolicyCheckDialog jianZhuDialog;
    private PolicyCheckDialog floorDialog;
    private PolicyCheckDialog roomDialog;
    private PolicyCheckDialog cityDialog;
    private PolicyCheckDialog areaDialog;
    /**
     * Province, city and area choices are assigned together only in setArea's item click. If the
     * user stops partway through the chain, the values from before stay in place.
     */
    private OptionFirstEntry provinceItem;
    private OptionFirstEntry cityItem;
    private OptionFirstEntry areaItem;
    /**
     * Building, floor and room choices are assigned together only in setRoom's item click, so they
     * are either all set by one finished chain or left as they were.
     */
    private OptionFirstEntry jianZhuItem;
    private OptionFirstEntry floorItem;
    private OptionFirstEntry roomItem;

    /**
     * The entry passed in for editing. A non-zero province id marks it as the typed form, and zero
     * marks it as the building form.
     */
    private FloorAddressEntry floorAddressEntry;
    /**
     * Expected to be "add" or "modify". The save handler branches on it, and the delete button
     * sends "delete" in its place.
     */
    private String modifyType;
    /**
     * Index passed back unchanged so the caller can find the entry it handed over. Defaults to 0
     * when the extra is absent.
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected AddDressPresenter initPresenter() {
        // Kept in a field so the dialog listeners below can call the presenter's fetch methods
        // directly.
        mPresenter = new AddDressPresenter(this, this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityAddAddressBinding) binding;
    }

    @Override
    protected void initView() {
        mBinding.ivBack.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            tag = intent.getStringExtra("tag");
            floorAddressEntry = (FloorAddressEntry) intent.getSerializableExtra("entry");
            modifyType = intent.getStringExtra("modifyType");
            position = intent.getIntExtra("position",0);

            // Editing a typed address: its full address is shown in the province row and its
            // detail text goes into the edit box. The picked items are still null, so an unchanged
            // save returns the entry's existing values.
            if (floorAddressEntry != null && floorAddressEntry.getProvinceId() != 0) {
                /**
                 * 手动修改地址
                 */
                selectType = 2;
                mBinding.tvProvince.setText(floorAddressEntry.getAddress());
                mBinding.etAddress.setText(floorAddressEntry.getDetailedAddr());
                mBinding.ivDelete.setVisibility(View.VISIBLE);
                // Delete returns the tag, "delete" and the position, with no entry attached.
                mBinding.ivDelete.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("tag",tag);
                        intent.putExtra("modifyType", "delete");
                        intent.putExtra("position",position);
                        setResult(5000,intent);
                        finish();

                    }
                });

            } else if (floorAddressEntry != null && floorAddressEntry.getProvinceId() == 0) {
                /**
                 * 选择地址
                 */
                selectType = 1;
                // Editing a building address: its combined address is shown in the building row,
                // and the form stays 1.
                mBinding.tvJianzhu.setText(floorAddressEntry.getAddress());
                mBinding.ivDelete.setVisibility(View.VISIBLE);
                mBinding.ivDelete.setOnClickListener(new OnClickEvent() {
                    @Override
                    public void singleClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("tag",tag);
                        intent.putExtra("modifyType", "delete");
                        intent.putExtra("position",position);
                        setResult(5000,intent);
                        finish();

                    }
                });
            }
        }

        // Shows only the rows for the current form. Form 1 hides the address and detail rows; form
        // 2 hides the building row.
        if (selectType == 1) {
            mBinding.llRootAddress.setVisibility(View.GONE);
            mBinding.llRootJianzhu.setVisibility(View.VISIBLE);
            mBinding.llDetailAddress.setVisibility(View.GONE);
            mBinding.tvSelectAddress.setText("选择地址");
        } else {
            mBinding.llRootAddress.setVisibility(View.VISIBLE);
            mBinding.llRootJianzhu.setVisibility(View.GONE);
            mBinding.llDetailAddress.setVisibility(View.VISIBLE);
            mBinding.tvSelectAddress.setText("手动填写地址");
        }

        // Both lists are requested up front. Only their callbacks, setProvince and setJianZhu,
        // attach click listeners to tvProvince and tvJianzhu, so until the lists arrive those rows
        // have no listener set in this code.
        mPresenter.getProvince(1, 1, null, null);
        mPresenter.getJianzhu(DTApplication.parkId, 1, null, null);

        // A fixed two-item list for the form picker. Item ids 1 and 2 become selectType.
        final List<OptionFirstEntry> selectList = new ArrayList<>();
        OptionFirstEntry entry1 = new OptionFirstEntry();
        entry1.setId(1);
        entry1.setName("选择地址");
        selectList.add(entry1);
        OptionFirstEntry entry2 = new OptionFirstEntry();
        entry2.setId(2);
        entry2.setName("手动填写地址");
        selectList.add(entry2);

        mBinding.llAddress.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // A new dialog is built on every tap. The listener reaches it through the dialog
                // field so it can dismiss it.
                dialog = new PolicyCheckDialog<OptionFirstEntry>(AddDressActivity.this,
                        R.style.Theme_Light_NoTitle_Dialog,
                        new PolicyCheckDialog.OnCloseListener() {
                            @Override
                            public void onItemClick(Object item) {
                                OptionFirstEntry secondSelectItem = (OptionFirstEntry) item;
                                mBinding.tvSelectAddress.setText(secondSelectItem.getName());
                                dialog.dismiss();
                                // Switching form clears the items picked for the other form, so a
                                // save can only use choices made in the current form.
                                selectType = secondSelectItem.getId();
                                if (selectType == 2) {
                                    mBinding.llRootAddress.setVisibility(View.VISIBLE);
                                    mBinding.llRootJianzhu.setVisibility(View.GONE);
                                    mBinding.llDetailAddress.setVisibility(View.VISIBLE);
                                    /**清空选择过的入驻地址*/
                                    jianZhuItem = null;
                                    floorItem = null;
                                    roomItem = null;
                                    mBinding.tvProvince.setText("");
                                } else {
                                    /**清空选择过的详细地址*/
                                    mBinding.llRootAddress.setVisibility(View.GONE);
                                    mBinding.llRootJianzhu.setVisibility(View.VISIBLE);
                                    mBinding.llDetailAddress.setVisibility(View.GONE);
                                    provinceItem = null;
                                    cityItem = null;
                                    areaItem = null;
                                    mBinding.tvJianzhu.setText("");
                                }
                            }
                        });
                dialog.show();
                // The list and title are set after show(), the same order every picker here uses.
                dialog.setListData(selectList);
                dialog.setTitle("入驻地址类型");
            }
        });

        mBinding.tvSave.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Add builds a new entry. If a required piece is missing it shows a toast and
                // returns, leaving the screen open.
                if (modifyType.equals("add")) {
                    FloorAddressEntry entry = new FloorAddressEntry();
                    if (selectType == 1) {
                        if (jianZhuItem == null || floorItem == null || roomItem == null) {
                            ToastTextUtil.ToastTextShort(AddDressActivity.this, "请选择具体的楼层");
                            return;
                        }
                        entry.setBuildId(jianZhuItem.getId());
                        entry.setFloorId(floorItem.getId());
                        entry.setRoomId(roomItem.getId());
                        // Names are joined with no separator; for example "Building A", "3F" and
                        // "301" give "Building A3F301".
                        entry.setAddress(jianZhuItem.getName() + floorItem.getName() + roomItem.getName());
                    } else if (selectType == 2) {
                        if (provinceItem == null || cityItem == null || areaItem == null) {
                            ToastTextUtil.ToastTextShort(AddDressActivity.this, "请选择具体的省市区");
                            return;
                        }
                        // Only the typed form checks the detail text, and it rejects an empty
                        // string.
                        if (TextUtils.isEmpty(mBinding.etAddress.getText().toString())) {
                            ToastTextUtil.ToastTextShort(AddDressActivity.this, "详细地址不能为空");
                            return;
                        }
                        entry.setProvinceId(provinceItem.getAreaId());
                        entry.setCityId(cityItem.getAreaId());
                        entry.setAreaId(areaItem.getAreaId());
                        // The full address is the three area names followed by the detail text.
                        // The detail text is also stored on its own in detailedAddr.
                        entry.setAddress(provinceItem.getAreaName() + cityItem.getAreaName() + areaItem.getAreaName() + mBinding.etAddress.getText().toString());
                        entry.setDetailedAddr(mBinding.etAddress.getText().toString());
                    }
                    // The add result carries no position, since the new entry has no index yet.
                    Intent intent = new Intent();
                    intent.putExtra("tag",tag);
                    intent.putExtra("modifyType",modifyType);
                    intent.putExtra("entry",entry);
                    setResult(5000,intent);
                    finish();
                }
                // Modify changes the passed-in entry in place. If the chosen form's chain is
                // incomplete, the entry is returned with its old values and no toast is shown.
                if (modifyType.equals("modify")) {
                    if (selectType == 1) {
                        if (jianZhuItem != null && floorItem != null && roomItem != null) {
                            floorAddressEntry.setBuildId(jianZhuItem.getId());
                            floorAddressEntry.setFloorId(floorItem.getId());
                            floorAddressEntry.setRoomId(roomItem.getId());
                            // Province, city and area are zeroed and the detail text is nulled.
                            // This makes getProvinceId() return 0 on the next edit, so initView
                            // opens the entry in building form.
                            floorAddressEntry.setProvinceId(0);
                            floorAddressEntry.setCityId(0);
                            floorAddressEntry.setAreaId(0);
                            floorAddressEntry.setDetailedAddr(null);
                            floorAddressEntry.setAddress(jianZhuItem.getName() + floorItem.getName() + roomItem.getName());
                        }
                        Intent intent = new Intent();
                        intent.putExtra("tag",tag);
                        intent.putExtra("modifyType",modifyType);
                        if (modifyType.equals("modify")){
                            intent.putExtra("entry",floorAddressEntry);
                            intent.putExtra("position",position);
                        }
                        setResult(5000,intent);
                        finish();
                    } else if (selectType == 2) {
                        if (provinceItem != null && cityItem != null && areaItem != null) {
                            // A non-zero province id here makes the next edit open in typed form.
                            floorAddressEntry.setProvinceId(provinceItem.getAreaId());
                            floorAddressEntry.setCityId(cityItem.getAreaId());
                            floorAddressEntry.setAreaId(areaItem.getAreaId());
                            // The detail text is taken as typed, with no empty check in this
                            // branch.
                            floorAddressEntry.setDetailedAddr(mBinding.etAddress.getText().toString());
                            floorAddressEntry.setAddress(provinceItem.getAreaName() + cityItem.getAreaName() + areaItem.getAreaName() + mBinding.etAddress.getText().toString());
                        }
                        Intent intent = new Intent();
                        intent.putExtra("tag",tag);
                        intent.putExtra("modifyType",modifyType);
                        if (modifyType.equals("modify")){
                            intent.putExtra("entry",floorAddressEntry);
                            intent.putExtra("position",position);
                        }
                        setResult(5000,intent);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * The loading, empty and content view callbacks do nothing on this screen.
     */
    @Override
    public void showLoadingProgressBar(boolean flag, String msg) {

    }

    @Override
    public void showNoView(int img, String msg) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void ResetView() {

    }

    /**
     * type gives the level of the list received: 1 for provinces, 2 for cities of the given
     * province, 3 for areas of the given city. province and city are carried through each request
     * so the area step knows the whole chain.
     */
    @Override
    public void provinceSuccess(List<OptionFirstEntry> data, int type, final OptionFirstEntry province, final OptionFirstEntry city) {
        if (type == 1) {
            /**获取省*/
            setProvince(data);
        } else if (type == 2) {
            /**获取市*/
            setCity(data, province, city);
        } else if (type == 3) {
            /**获取区*/
            setArea(data, province, city);
        }

    }

    /**
     * Each call rebinds tvJianzhu's listener with the newest building list. Later taps open a
     * dialog showing that list.
     */
    @Override
    public void jianzhuSuccess(List<OptionFirstEntry> data, final OptionFirstEntry jianzhu, final OptionFirstEntry floor) {
        /**获取建筑*/
        setJianZhu(data);
    }

    /**
     * Opens the floor dialog, passing on the building picked before the request.
     */
    @Override
    public void floorSuccess(List<OptionFirstEntry> data, final OptionFirstEntry jianzhu, final OptionFirstEntry floor) {
        /**获取楼层*/
        setFloor(data, jianzhu, floor);
    }

    /**
     * Opens the room dialog with the building and floor the presenter carried through the room
     * request.
     */
    @Override
    public void roomSuccess(List<OptionFirstEntry> data, final OptionFirstEntry jianzhu, final OptionFirstEntry floor) {
        /**获取房间*/
        setRoom(data, jianzhu, floor);
    }

    /**
     * 选择房间
     * @param data
     * @param jianzhu
     * @param floor
     */
    private void setRoom(final List<OptionFirstEntry> data, final OptionFirstEntry jianzhu, final OptionFirstEntry floor) {
        // The last step of the building chain. Only here are the room, building and floor fields
        // set together, and only when all three are non-null. Any exception is shown as a toast
        // with its text.
        roomDialog = new PolicyCheckDialog<OptionFirstEntry>(this,
                R.style.Theme_Light_NoTitle_Dialog,
                new PolicyCheckDialog.OnCloseListener() {
                    @Override
                    public void onItemClick(Object item) {
                        try {
                            roomDialog.dismiss();
                            if (jianzhu != null && floor != null && item != null) {
                                roomItem = (OptionFirstEntry) item;
                                jianZhuItem = jianzhu;
                                floorItem = floor;

                                // The building row shows the three names joined together, the same
                                // string that save builds.
                                mBinding.tvJianzhu.setText(jianZhuItem.getName() + floorItem.getName() + roomItem.getName());
                            }
                        } catch (Exception e) {
                            ToastTextUtil.ToastTextShort(AddDressActivity.this, e.toString());
                        }
                    }
                });
        roomDialog.show();
        roomDialog.setListData(data);
        roomDialog.setTitle("选择房间");
    }

    /**
     * 选择楼层
     * @param data
     * @param jianzhu
     * @param floor
     */
    private void setFloor(final List<OptionFirstEntry> data, final OptionFirstEntry jianzhu, final OptionFirstEntry floor) {
        // Picking a floor requests that floor's rooms, forwarding the earlier building and the
        // picked floor so roomSuccess receives both.
        floorDialog = new PolicyCheckDialog<OptionFirstEntry>(this,
                R.style.Theme_Light_NoTitle_Dialog,
                new PolicyCheckDialog.OnCloseListener() {
                    @Override
                    public void onItemClick(Object item) {
                        floorDialog.dismiss();
                        OptionFirstEntry tempItem = (OptionFirstEntry) item;
                        mPresenter.getRoom(tempItem.getId(), jianzhu, tempItem);
                    }
                });
        floorDialog.show();
        floorDialog.setListData(data);
        floorDialog.setTitle("选择楼层");
    }

    /**
     * 选择大楼
     * @param data
     */
    private void setJianZhu(final List<OptionFirstEntry> data) {
        // The listener captures the list passed to this call, so taps show whatever list was
        // loaded most recently.
        mBinding.tvJianzhu.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                jianZhuDialog = new PolicyCheckDialog<OptionFirstEntry>(AddDressActivity.this,
                        R.style.Theme_Light_NoTitle_Dialog,
                        new PolicyCheckDialog.OnCloseListener() {
                            @Override
                            public void onItemClick(Object item) {
                                OptionFirstEntry tempItem = (OptionFirstEntry) item;
                                // getFloor is called before dismiss. If it throws, the dialog
                                // stays open and the exception text is shown as a toast.
                                try {
                                    mPresenter.getFloor(tempItem.getId(), tempItem, null);
                                    jianZhuDialog.dismiss();
                                } catch (Exception e) {
                                    ToastTextUtil.ToastTextShort(AddDressActivity.this, e.toString());
                                }
                            }
                        });
                jianZhuDialog.show();
                jianZhuDialog.setListData(data);
                jianZhuDialog.setTitle("选择建筑");
            }
        });
    }

    /**
     * 选择区
     * @param areaData
     * @param province
     * @param city
     */
    private void setArea(final List<OptionFirstEntry> areaData, final OptionFirstEntry province, final OptionFirstEntry city) {
        // The last step of the area chain. The three area fields are set together only when the
        // carried province and city and the picked area are all non-null.
        areaDialog = new PolicyCheckDialog<OptionFirstEntry>(this,
                R.style.Theme_Light_NoTitle_Dialog,
                new PolicyCheckDialog.OnCloseListener() {
                    @Override
                    public void onItemClick(Object item) {
                        areaDialog.dismiss();
                        if (province != null && city != null && item != null) {
                            provinceItem = province;
                            cityItem = city;
                            areaItem = (OptionFirstEntry) item;

                            // The province row shows the three area names joined with no
                            // separator.
                            mBinding.tvProvince.setText(provinceItem.getAreaName() + cityItem.getAreaName() + areaItem.getAreaName());
                        }

                    }
                });
        areaDialog.show();
        areaDialog.setListData(areaData);
        areaDialog.setTitle("请选择区");
    }

    /**
     * 选择市
     * @param cityData
     * @param province
     * @param city
     */
    private void setCity(final List<OptionFirstEntry> cityData, final OptionFirstEntry province, final OptionFirstEntry city) {
        // Picking a city requests its areas at level 3, carrying the province from the earlier
        // step and the picked city.
        cityDialog = new PolicyCheckDialog<OptionFirstEntry>(this,
                R.style.Theme_Light_NoTitle_Dialog,
                new PolicyCheckDialog.OnCloseListener() {
                    @Override
                    public void onItemClick(Object item) {
                        cityDialog.dismiss();
                        /**获取区*/
                        OptionFirstEntry tempItem = (OptionFirstEntry) item;
                        mPresenter.getProvince(tempItem.getAreaId(), 3, province, tempItem);
                    }
                });
        cityDialog.show();
        cityDialog.setListData(cityData);
        cityDialog.setTitle("请选择市");
    }

    /**
     * 选择省
     * @param provinceData
     */
    private void setProvince(final List<OptionFirstEntry> provinceData) {
        /**省*/
        mBinding.tvProvince.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // Picking a province requests its cities at level 2, passing the province along
                // with a null city.
                provinceDialog = new PolicyCheckDialog<OptionFirstEntry>(AddDressActivity.this,
                        R.style.Theme_Light_NoTitle_Dialog,
                        new PolicyCheckDialog.OnCloseListener() {
                            @Override
                            public void onItemClick(Object item) {
                                OptionFirstEntry tempItem = (OptionFirstEntry) item;
                                /**获取市*/
                                mPresenter.getProvince(tempItem.getAreaId(), 2, tempItem, null);
                                provinceDialog.dismiss();
                            }
                        });
                provinceDialog.show();
                provinceDialog.setListData(provinceData);
                provinceDialog.setTitle("请选择省");
            }
        });
    }
}
