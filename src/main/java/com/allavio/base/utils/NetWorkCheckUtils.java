/*
 * Reports whether the device has an active network, using the connectivity system service. From
 * API 23 it returns true when the active network has both capabilities and link properties; on
 * earlier versions it relies on NetworkInfo.isAvailable. The service reference and the elapsed
 * time are logged at error level.
 */
package com.allavio.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

/**
 * 网络状态监测
 */
public class NetWorkCheckUtils {

    /**
     * @return true  连接互联网
     */
    public static boolean isNetworkAvailable(Context context) {
        // 获得网络连接服务
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        long startTime = System.currentTimeMillis();
        Log.e("NetWorkCheckUtils", "isNetworkAvailable: " + connectivityManager);
        if (null == connectivityManager) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 23) {

            // With no active network it returns false before any elapsed time is logged.
            Network network = connectivityManager.getActiveNetwork();
            if (null == network) {
                return false;
            }


            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            LinkProperties properties = connectivityManager.getLinkProperties(network);


            long endTime = System.currentTimeMillis();
            Log.e("NetWorkCheckUtils", "isNetworkAvailable(time): " + (endTime - startTime));

            // Only the presence of both objects is checked, not which capabilities the network
            // reports.
            return capabilities != null && properties != null;

        } else {

            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (null == info) {
                return false;
            }
            boolean available = info.isAvailable();
            long endTime = System.currentTimeMillis();
            Log.e("NetWorkCheckUtils", "isNetworkAvailable(time): " + (endTime - startTime));
            return available;

        }

    }

}
