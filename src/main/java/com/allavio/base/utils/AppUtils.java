package com.allavio.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * The application context and the app's folders. The application sets the context at start
 * (com.allavio.base.common.BaseApplication).
 */
public class AppUtils {

    private static Context context;

    public static void init(Context context) {
        AppUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * A folder under the app's files folder, created when missing.
     */
    public static File getRootFilesDir(String name) {
        File dir = new File(context.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getRootCacheDir() {
        return context.getCacheDir();
    }

    /**
     * Folder of the files made while converting PDF documents.
     */
    public static String getPDFConvertPath() {
        return getRootFilesDir("pdf/convert").getAbsolutePath();
    }

    public static boolean isAppDebug() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Version name and code of the app, as "name-code"; templates record it as their version.
     */
    public static String getVersionName() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName + "-" + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
