/*
 * Serves the city picker with three server calls: the province list, the parks for a province,
 * city and area, and an update of the user's park on the server. setParkId sends the login token
 * with the chosen id and acts only when the reply code is 1. It then compares the chosen id with
 * the one stored in SharedPreferences, saves the new id and reports 2, or reports 1 when the id
 * has not changed. The failure callbacks of getParkList and setParkId do nothing beyond the base
 * callback.
 */
package com.talroto.hyq.presenter.main;

import android.content.Context;

import cn.qqtheme.framework.entity.Province;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.base.CommonResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.network.ErrorResponse;
import com.talroto.hyq.network.service.main.NetWorkMainApi;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.request.main.ParkListRequest;
import com.talroto.hyq.request.main.UpdateParkIdRequest;
import com.talroto.hyq.resposne.main.ParkCityResponse;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.view.main.SelectCityView;

/**
 * 选择城市
 */
public class SelectCityPresenter extends BasePresenter<SelectCityView> {

    private SelectCityView view;
    private Context context;


    public SelectCityPresenter(Context context, SelectCityView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 获取省列表
     */
    public void getProvince() {


        NetWorkMainApi.getProvince(new BaseCallBackResponse<BaseResultListResponse<Province>>(context,false) {
            @Override
            public void onSuccess(BaseResultListResponse<Province> response) {
                super.onSuccess(response);
                if (response == null) {
                    view.showNoView(700, "请求失败");
                }
                // Provinces reach the view only when both the response and its data are non-null;
                // every other case shows the failure view.
                if (response != null && response.getData() != null) {
                    view.showProvince(response.getData());
                    view.showContentView();
                } else {
                    view.showNoView(700, "请求失败");
                }

            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
                // The failure view gets the code from the error model and the message from the
                // callback.
                view.showNoView(errorModel.getCode(),msg);
            }
        });

    }


    /*根据市区获取园区列表
     */
    public void getParkList(String province,String city,String area) {

        ParkListRequest request = new ParkListRequest(province, city, area);
        NetWorkMainApi.getParkList(request, new BaseCallBackResponse<BaseResultListResponse<ParkCityResponse>>(context,false) {
            @Override
            public void onSuccess(BaseResultListResponse<ParkCityResponse> listResponse) {
                super.onSuccess(listResponse);
                // The data goes to the view without a check of the response code, so it may be
                // null.
                view.success(listResponse.getData());
            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);

            }
        });

    }


    /**
     * 选择城市修改园区
     */
    public void setParkId(final int selectParkId , final String name) {
        // The login token is read from SharedPreferences, and the server links the new park to
        // that user.
        UpdateParkIdRequest request = new UpdateParkIdRequest(SharedPreferencesUtils.getLoginToken(),selectParkId);
        NetWorkUserApi.update(request, new BaseCallBackResponse<CommonResponse>(context,false) {
            @Override
            public void onSuccess(CommonResponse response) {
                super.onSuccess(response);

                if (response!=null&& response.getCode()==1){
                    int localParkId = SharedPreferencesUtils.getParkId();



                    // If the stored id is 5 and the user picks 8, the code saves 8 and reports 2,
                    // but picking 5 saves nothing and reports 1.
                    if (localParkId!=selectParkId){
                        SharedPreferencesUtils.putParkId(selectParkId);
                        view.selectSuccess(2);
                    }else {
                        view.selectSuccess(1);
                    }
                }

            }

            @Override
            public void onFailure(ErrorResponse errorModel, String msg) {
                super.onFailure(errorModel, msg);
            }
        });
    }
}
