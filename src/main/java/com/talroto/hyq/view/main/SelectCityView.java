/*
 * Callbacks for choosing a location: Province lists from the picker library, ParkCityResponse
 * lists, and the chosen park id once selection succeeds.
 */
package com.talroto.hyq.view.main;

import cn.qqtheme.framework.entity.Province;

import com.talroto.hyq.base.BaseView;
import com.talroto.hyq.resposne.main.ParkCityResponse;

import java.util.List;

public interface SelectCityView extends BaseView {
    void showProvince(List<Province> data);

    void success(List<ParkCityResponse> data);

    void selectSuccess(int parkId);

}
