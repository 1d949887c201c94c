/*
 * Reports whether the device is online from the connectivity service's active network info: no
 * active network, or one that is not yet connected, both count as offline.
 */
package com.cysarix.utils.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络工具类
 */
public class NetworkUtils {

    /**
     * 判断网络是否连接
     */
    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) ApplicationUtils.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
