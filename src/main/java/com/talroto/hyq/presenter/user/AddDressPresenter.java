/*
 * Fetches option lists for an address picker: provinces under a parent id, then getJianzhu entries
 * under a province code, floors under a building code and rooms under a floor code. Each method
 * sends one request keyed by that single int and hands the returned list to a matching view
 * callback, together with the caller's extra arguments unchanged. Each callback overrides only
 * onSuccess and passes response.getData() on without checking a status code.
 */
package com.talroto.hyq.presenter.user;

import android.content.Context;

import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.base.BaseResultListResponse;
import com.talroto.hyq.model.network.BaseCallBackResponse;
import com.talroto.hyq.model.news.OptionFirstEntry;
import com.talroto.hyq.network.service.user.NetWorkUserApi;
import com.talroto.hyq.view.user.AddDressView;

public class AddDressPresenter extends BasePresenter<AddDressView> {
    private Context context;
    private AddDressView view;

    public AddDressPresenter(Context context, AddDressView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Only parentId is sent; cursor and the two entries stay in the closure and come back
     * unchanged in provinceSuccess, so the view can tell which picker the list belongs to.
     */
    public void getProvince(int parentId, int cursor, OptionFirstEntry optionProvinceEntry, OptionFirstEntry optionEntry) {
        NetWorkUserApi.getProvince(new BaseCallBackResponse<BaseResultListResponse<OptionFirstEntry>>(context, false) {
            @Override
            public void onSuccess(BaseResultListResponse<OptionFirstEntry> response) {
                super.onSuccess(response);
                view.provinceSuccess(response.getData(), cursor, optionProvinceEntry, optionEntry);
            }
        }, parentId);
    }

    /**
     * Only provinceCode reaches the server; the two entries are handed back to jianzhuSuccess
     * exactly as given.
     */
    public void getJianzhu(int provinceCode, int curor, OptionFirstEntry optionFirstEntry, OptionFirstEntry floor) {
        NetWorkUserApi.getJianzhu(new BaseCallBackResponse<BaseResultListResponse<OptionFirstEntry>>(context, false) {
            @Override
            public void onSuccess(BaseResultListResponse<OptionFirstEntry> response) {
                super.onSuccess(response);
                view.jianzhuSuccess(response.getData(), optionFirstEntry, floor);
            }
        }, provinceCode);
    }

    public void getFloor(int buildingCode, OptionFirstEntry optionFirstEntry, OptionFirstEntry floor) {
        NetWorkUserApi.getFloor(new BaseCallBackResponse<BaseResultListResponse<OptionFirstEntry>>(context, false) {
            @Override
            public void onSuccess(BaseResultListResponse<OptionFirstEntry> response) {
                super.onSuccess(response);
                view.floorSuccess(response.getData(), optionFirstEntry, floor);
            }
        }, buildingCode);
    }

    public void getRoom(int floorCode, OptionFirstEntry optionFirstEntry, OptionFirstEntry floor) {
        NetWorkUserApi.getRoom(new BaseCallBackResponse<BaseResultListResponse<OptionFirstEntry>>(context, false) {
            @Override
            public void onSuccess(BaseResultListResponse<OptionFirstEntry> response) {
                super.onSuccess(response);
                view.roomSuccess(response.getData(), optionFirstEntry, floor);
            }
        }, floorCode);
    }
}
