package com.telmedex.update.res;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppInfoUtils {

    public static int getVersionCode(Context c) {
        try {
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getAppKey(Context c) {
        return getMetaData(c, "TELMEDEX_APPKEY");
    }

    public static String getChannel(Context c) {
        return getMetaData(c, "TELMEDEX_CHANNEL");
    }

    private static String getMetaData(Context c, String name) {
        try {
            Bundle metaData = c.getPackageManager()
                    .getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(name);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
