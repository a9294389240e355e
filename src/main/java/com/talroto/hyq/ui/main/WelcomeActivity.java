/*
 * Works out the user's province, city and district on launch, then picks the next screen. On API
 * 23 and up it first checks the fine-location permission and asks for it when it is missing. The
 * answer, the already-granted case and older APIs all lead to mPresenter.initLocation. The
 * presenter answers through SuccessLocationView, which stores the three place fields and hands
 * navigation back to the presenter, or through FailLocationView, which navigates directly.
 * toMainView reads the saved park id to choose between MainActivity and SelectCityActivity, and
 * finishes this activity either way.
 */
package com.talroto.hyq.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.talroto.hyq.R;
import com.talroto.hyq.base.BaseActivity;
import com.talroto.hyq.databinding.ActivityWelcomeBinding;
import com.talroto.hyq.presenter.main.WelcomePresenter;
import com.talroto.hyq.utils.CommonUtils;
import com.talroto.hyq.utils.SharedPreferencesUtils;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.main.WelcomeView;

public class WelcomeActivity extends BaseActivity<WelcomeView,WelcomePresenter> implements WelcomeView{
    /**
     * Set in initPresenter and used by initView, the location callbacks and the permission result.
     */
    private WelcomePresenter mPresenter;
    private ActivityWelcomeBinding mBinding;
    /**
     * city, area and province are only assigned in SuccessLocationView, so they stay null when
     * navigation happens after a failed fix, and SelectCityActivity then receives null extras.
     */
    private String city;
    private String area;
    private String province;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }
    @Override
    protected WelcomePresenter initPresenter() {
        // The activity is passed both as the context and as the view that receives callbacks.
        mPresenter = new WelcomePresenter(this,this);
        return mPresenter;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityWelcomeBinding) binding;
    }

    @Override
    protected void initView() {
        // Runtime permission requests exist only from API 23, so older devices start location
        // straight away.
        if (CommonUtils.getAndroidSDKVersion() >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Request code 100 must match the case in onRequestPermissionsResult, or the
                // answer is ignored.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
            } else {
                mPresenter.initLocation();
            }
        } else {
            mPresenter.initLocation();
        }

    }

    @Override
    public void showLoadingProgressBar(boolean isLoading, String message) {

    }

    @Override
    public void showNoView(int type, String message) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void ResetView() {

    }

    @Override
    public void SuccessLocationView(AMapLocation aMapLocation, String add) {
        // These values are read later by toMainView as extras for SelectCityActivity.
        province = aMapLocation.getProvince();
        city = aMapLocation.getCity();
        area = aMapLocation.getDistrict();
        mPresenter.toMainView();
    }

    @Override
    public void FailLocationView() {
        // Navigation runs before the toast, and the place fields keep whatever they held before,
        // null if no fix ever succeeded.
        toMainView();
        ToastTextUtil.ToastTextShort(this,"定位失败");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // Both branches call initLocation, so a denied permission still starts location.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPresenter.initLocation();
                } else {
                    mPresenter.initLocation();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void toMainView() {
        // A nonzero saved park id skips city selection and opens the main screen.
        if (SharedPreferencesUtils.getParkId() != 0){
            Intent it = new Intent(this, MainActivity.class);
            startActivity(it);
            // finish removes the welcome screen, so Back does not return to it.
            finish();
        }else{
            // The three place fields go along so the city picker can start from the located city.
            startActivity(new Intent(this, SelectCityActivity.class).putExtra("city",city).putExtra("province",province).putExtra("area",area));
            finish();
        }
    }
}
