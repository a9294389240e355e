/*
 * Click listener that drops taps arriving within 500 ms of the previous tap and passes the rest to
 * singleClick. lastTime is static, so this window is shared by every OnClickEvent in the process,
 * not kept per view.
 */
package com.talroto.hyq.base;

import android.view.View;

public abstract class OnClickEvent implements View.OnClickListener {

    public static long lastTime=0;//最后一次点击的时间

    @Override
    public void onClick(View v) {
        if (!onDoubClick()) {//如果不是快速双击
            singleClick(v);
        }
    }

    public boolean onDoubClick() {
        boolean flag = false;
        if ((System.currentTimeMillis() - lastTime) < 500) {//如果小于500毫秒
            flag = true;
        }
        // Updated on every tap, including dropped ones. Taps at 0, 300 and 600 ms pass only the
        // first, while taps at 0, 300 and 900 ms pass the first and the third.
        lastTime = System.currentTimeMillis();
        return flag;
    }

    public abstract void singleClick(View v);
}
