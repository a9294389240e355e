/*
 * Answers whether the device has a connected active network by asking the system connectivity
 * service on each call; it keeps no state.
 */
package com.talroto.hyq.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is connected to a network.
 */
public class NetworkDetector {

    public static boolean detect(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
