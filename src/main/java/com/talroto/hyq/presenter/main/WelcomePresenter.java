/*
 * Drives the start screen with two separate tasks: a one-shot AMap location request whose result
 * goes to the view, and a move to the main screen after a two-second delay. initLocation builds
 * the listener, client and options in that order, attaching the listener and options before it
 * calls startLocation. A successful fix stores the province, city and district in location.
 * toMainView does not wait for the location result.
 */
package com.talroto.hyq.presenter.main;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.talroto.hyq.base.BasePresenter;
import com.talroto.hyq.model.main.Location;
import com.talroto.hyq.utils.LogUtil;
import com.talroto.hyq.utils.ToastTextUtil;
import com.talroto.hyq.view.main.WelcomeView;

/**
 * 启动页面的
 */
public class WelcomePresenter extends BasePresenter<WelcomeView> {

    /**
     * Reacts only to message code 1, the code that toMainView posts, and ignores every other
     * message.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what==1){
                view.toMainView();
            }
        }
    };


    private WelcomeView view;
    private Context context;

    //声明AMapLocationClient类对象，定位发起端
    public AMapLocationClient mapLocationClient = null;

    //声明AMapLocationClientOption对象，定位参数
    public AMapLocationClientOption mLocationClientOption = null;

    //声明定位回调监听器
    public AMapLocationListener mapLocationListener = null;

    private Location  location;


    public WelcomePresenter(Context context, WelcomeView view) {
        this.context = context;
        this.view = view;
        location=new Location();
    }


    /**
     * 初始位置定位
     */
    public void initLocation() {
        mapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(final AMapLocation aMapLocation) {
                if (null != aMapLocation) {
                    //解析定位结果
                    if (aMapLocation.getErrorCode() == 0) {
                        // Keeps the address text after the first "省" character; if the address has
                        // no such character, indexOf returns -1, so the substring starts at 0 and
                        // keeps the whole address.
                        String add=aMapLocation.getAddress().substring(aMapLocation.getAddress().indexOf("省")+1,aMapLocation.getAddress().length());


                        location.setProvince(aMapLocation.getProvince());
                        location.setCity(aMapLocation .getCity());
                        location .setArea( aMapLocation.getDistrict());
                        //定位成功回调信息，设置相关消息
                        view.SuccessLocationView(aMapLocation,add);


                    } else if (aMapLocation.getErrorCode() == 12) {
                        view.FailLocationView();
                        ToastTextUtil.ToastTextShort(context, "请在设备的设置中开启该App的定位权限");

                    } else {
                        aMapLocation.getErrorCode();
                        LogUtil.d("map::::::::::", aMapLocation.getErrorCode()+"");
                        view.FailLocationView();

                    }
                }

            }
        };

        mapLocationClient = new AMapLocationClient(context);
        //设置定位回调监听
        mapLocationClient.setLocationListener(mapLocationListener);

        mLocationClientOption =new AMapLocationClientOption();
        mLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The address must be requested here, or the success branch would get no address text to
        // cut.
        mLocationClientOption.setNeedAddress(true);
        // Ends after one fix, so each startLocation call should lead to one listener call.
        mLocationClientOption.setOnceLocation(true);
        mLocationClientOption.setWifiActiveScan(true);
        mLocationClientOption.setMockEnable(false);
        mapLocationClient.setLocationOption(mLocationClientOption);
        // Starts last, so the listener and options are already attached when the first result
        // comes in.
        mapLocationClient.startLocation();
    }

    /**
     * 延时两秒，到mainactivity
     *
     */
    public void toMainView() {

        // Posts message 1 after 2000 ms, which matches the check in handleMessage.
        handler.sendEmptyMessageDelayed(1,2000);
    }
}
