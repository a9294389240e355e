/*
 * Lets the user pick a province, city and area and then a park in that area, and saves the choice.
 * initView reads any location passed in the intent and asks the presenter for provinces, which
 * showProvince turns into an AddressPicker. When all three names are present it also asks for
 * parks, which success lists. Choosing a park sets selectItem and arms the confirm button through
 * initBottomClick. Confirming saves the location through SharedPreferencesUtils and then either
 * sends the park to the presenter (when logged in, answered in selectSuccess), returns it to the
 * caller, or restarts MainActivity and finishes after a delay.
 */
package com.talroto.hyq.ui.main;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.talroto.hyq.R;
import com.talroto.hyq.adapter.main.ParkListAdapter;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.base.DTApplication;
import com.talroto.hyq.databinding.ActivitySelectCityBinding;
import com.talroto.hyq.presenter.main.SelectCityPresenter;
import com.talroto.hyq.resposne.main.ParkCityResponse;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.view.main.SelectCityView;

import java.util.List;

/**
 * 选择城市
 */
public class SelectCityActivity extends BaseActivity<SelectCityView, SelectCityPresenter> implements SelectCityView {
    private ActivitySelectCityBinding mBinding;
    private SelectCityPresenter mPresenter;
    private String province;
    private String city;
    private String area;
    private AddressPicker address_picker;
    private String fromWhere;
    /**
     * Stays null until a park is tapped or matched against the stored park id; while it is null,
     * tapping confirm does nothing.
     */
    private ParkCityResponse selectItem;
    private ParkListAdapter adapter;

    @Override
    public void showLoadingProgressBar(boolean flag, String message) {
        mBinding.multiply.setViewState(3);
    }

    @Override
    public void showNoView(int type, String message) {
        switch (type) {
            case 300:
                mBinding.multiply.setViewState(2);
                break;
            case 500:
                mBinding.multiply.setViewState(1);
                break;
            case 404:
                mBinding.multiply.setViewState(5);
                break;
            case 700:
                mBinding.multiply.setViewState(4);
                break;
        }
    }

    /**
     * Finishes the activity on any message; it is used to close this screen 2000 ms after
     * MainActivity is started.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            finish();
        }
    };

    @Override
    public void showContentView() {
        mBinding.multiply.setViewState(0);
    }

    @Override
    public void ResetView() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected SelectCityPresenter initPresenter() {
        mPresenter = new SelectCityPresenter(this, this);
        return mPresenter;

    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivitySelectCityBinding) binding;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            province = intent.getStringExtra("province");
            city = intent.getStringExtra("city");
            area = intent.getStringExtra("area");
            mBinding.tvCity.setText(province + " " + city + " " + area);
            fromWhere = intent.getStringExtra("fromWhere");
        }
        // Provinces are requested unconditionally, so the picker can be opened even when no
        // location was passed in.
        mPresenter.getProvince();

        // Parks load only when all three names are non-empty; otherwise the label is replaced with
        // a prompt to pick a city by hand.
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(area)) {
            mPresenter.getParkList(province, city, area);
        } else {
            mBinding.tvCity.setText("请手动切换城市");
        }
        initBottomClick();
    }

    private void initBottomClick() {
        // Reinstalled by initBottomClick each time a park becomes selected, which replaces the
        // no-op listener set after a new address is picked.
        mBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectItem != null) {
                    // With a non-empty city the location is saved, and then a logged-in user's
                    // park goes through the presenter while a visitor's goes through setState.
                    if (city != null && !city.equals("")) {
                        SharedPreferencesUtils.putProvince(province);
                        SharedPreferencesUtils.putCity(city);
                        SharedPreferencesUtils.putArea(area);
                        if (CommonUtils.isLogin()) {//判断是否登录
                            mPresenter.setParkId(selectItem.getId(), selectItem.getName());
                        } else {
                            setState();
                        }
                    } else {
                        // With an empty city the park id and name are also saved here directly,
                        // and MainActivity is started with no login check. The loading state is
                        // shown until the delayed message finishes this screen.
                        SharedPreferencesUtils.putProvince(province);
                        SharedPreferencesUtils.putCity(city);
                        SharedPreferencesUtils.putArea(area);
                        SharedPreferencesUtils.putParkId(selectItem.getId());
                        SharedPreferencesUtils.putParkName(selectItem.getName());
                        Intent it = new Intent(SelectCityActivity.this, MainActivity.class);
                        startActivity(it);
                        handler.sendEmptyMessageDelayed(0, 2000);
                        showLoadingProgressBar(true, "");
                    }

                }
            }
        });
    }

    private void setState() {
        // When opened from registration, the park id and name go back to the caller with result
        // code 1000, and the name is put under the key cityName. Otherwise, picking the park
        // already stored closes the screen with nothing changed, and a different park updates
        // DTApplication.parkId and the saved preferences before MainActivity is restarted.
        if (fromWhere != null && fromWhere.equals("register")) {
            Intent intent = new Intent();
            intent.putExtra("parkId", selectItem.getId());
            intent.putExtra("cityName", selectItem.getName());
            setResult(1000, intent);
            finish();
        } else {
            int visitorParkId = SharedPreferencesUtils.getParkId();
            if (selectItem.getId() == visitorParkId) {
                finish();
                return;
            }
            DTApplication.parkId = selectItem.getId();
            SharedPreferencesUtils.putParkId(selectItem.getId());
            SharedPreferencesUtils.putParkName(selectItem.getName());
            showLoadingProgressBar(true, "");
            startActivity(new Intent(SelectCityActivity.this, MainActivity.class));
            handler.sendEmptyMessageDelayed(0, 2000);
        }
    }

    @Override
    public void showProvince(List<Province> data) {
        address_picker = new AddressPicker(this, data);
        // Preselects the names passed in only when all three are non-null; otherwise it falls back
        // to the saved location.
        if (province != null && city != null && area != null) {
            address_picker.setSelectedItem(province, city, area);
        } else {
            address_picker.setSelectedItem(SharedPreferencesUtils.getProvince(), SharedPreferencesUtils.getCity(), SharedPreferencesUtils.getArea());
        }
        mBinding.tvSelectCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                address_picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // A new address makes the old park list stale, so the confirm button is
                        // greyed and given a listener that does nothing. It is armed again only
                        // when success matches the stored park or the user taps one.
                        mBinding.tvSure.setBackgroundResource(R.color.CC);
                        mBinding.tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                        // The names are stored in the fields, so confirming and selectSuccess save
                        // the newly picked location rather than the one passed in.
                        SelectCityActivity.this.province = province.getAreaName();
                        SelectCityActivity.this.city = city.getAreaName();
                        SelectCityActivity.this.area = county.getAreaName();
                        mBinding.tvCity.setText(province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName());
                        mPresenter.getParkList(province.getAreaName(), city.getAreaName(), county.getAreaName());
                    }
                });
                address_picker.show();
            }
        });
    }

    @Override
    public void success(final List<ParkCityResponse> data) {
        // A new adapter is built for every park list, and the click handler reads from this call's
        // data.
        adapter = new ParkListAdapter(data, this);
        mBinding.listviewPark.setAdapter(adapter);
        mBinding.listviewPark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                selectItem = data.get(position);
                adapter.setSelectItem(selectItem);
                adapter.notifyDataSetChanged();
                mBinding.tvSure.setBackgroundResource(R.drawable.shape_blue);
                initBottomClick();
            }
        });
        // When a park id is stored, the adapter is given an entry that carries only that id, so it
        // can mark the matching row before any tap.
        if (SharedPreferencesUtils.getParkId() != 0) {
            ParkCityResponse selectItem = new ParkCityResponse();
            selectItem.setId(SharedPreferencesUtils.getParkId());
            adapter.setSelectItem(selectItem);
            adapter.notifyDataSetChanged();
        }
        // If a row's id equals the stored park id, that row becomes selectItem and confirm is
        // armed. If no row matches, selectItem keeps whatever it held before.
        for (int j = 0; j < data.size(); j++) {
            ParkCityResponse ParkCityResponse = data.get(j);
            if (ParkCityResponse.getId() == SharedPreferencesUtils.getParkId()) {
                selectItem = data.get(j);
                mBinding.tvSure.setBackgroundResource(R.drawable.shape_blue);
                initBottomClick();
            }
        }

    }

    @Override
    public void selectSuccess(int state) {
        DTApplication.parkId = SharedPreferencesUtils.getParkId();
        if (state == 2) {
            if (province != null && city != null && area != null) {
                SharedPreferencesUtils.putProvince(province);
                SharedPreferencesUtils.putCity(city);
                SharedPreferencesUtils.putArea(area);
            }
        } else if (state == 1) {
            finish();
        }

    }


}
