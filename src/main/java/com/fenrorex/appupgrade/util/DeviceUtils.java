/*
 * Reads the app's version name from the package manager and the firmware's from Build.DISPLAY.
 */
package com.fenrorex.appupgrade.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class DeviceUtils {

    /**
     * 获取app的版本名
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name yields an empty string, not an exception.
            return "";
        }
    }

    /**
     * 获取固件的版本名
     */
    public static String getFWVersionName(Context context) {
        return Build.DISPLAY;
    }
}
