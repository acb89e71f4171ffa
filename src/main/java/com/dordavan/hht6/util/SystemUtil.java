package com.dordavan.hht6.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class SystemUtil {
    /** The channel that the manifest's meta-data names, or null when it names none. */
    public static String getAppMetaData(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Null when CHANNEL is absent or is not a string value.
            return metaData == null ? null : metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package name, so this branch is reached only if the package manager
            // lacks it.
            return null;
        }
    }
}
