package com.talroto.hyq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.talroto.hyq.ui.main.MainActivity;
import com.talroto.hyq.ui.main.SelectCityActivity;
import com.talroto.hyq.ui.main.WelcomeActivity;
import com.talroto.hyq.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** M1, M2: a fresh start, the region and park chosen, then the home page. */
public class StartTest extends AppTest {

    @Test
    public void freshStartChoosesParkThenHome() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        // No location fix here: the code moves on to the park choice.
        allow(welcome);
        waitFor(() -> welcome.isFinishing());
        SelectCityActivity city = next(welcome, SelectCityActivity.class);
        assertTrue(texts(city).contains("请手动切换城市"));
        tap(city.findViewById(R.id.tv_select_city));
        confirmDialog();
        ListView parks = city.findViewById(R.id.listview_park);
        waitFor(() -> parks.getAdapter() != null && parks.getAdapter().getCount() > 0);
        parks.performItemClick(null, 0, 0);
        tap(city.findViewById(R.id.tv_sure));
        assertEquals(1, SharedPreferencesUtils.getParkId());
        MainActivity main = next(city, MainActivity.class);
        waitFor(() -> texts(main).contains("热点资讯"));
        // Umeng's common SDK finds its companion library and a share SDK it supports
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"));
        assertFalse(ShadowToast.showedToast("基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。"));
    }
}
