/*
 * Small package and meta-data lookups: agent and site ids, whether a package is installed, and the
 * app's version name.
 */
package com.eltator.gamesdk.base;

import android.content.Context;
import android.content.pm.PackageManager;

import com.eltator.game.sdk.utils.TWHttpUtils;

public class CommonFunctionUtils {
    public static String getAgentId(Context context) {
        // null when TW_AGENT_ID is missing.
        return TWHttpUtils.getStringFromMateData(context, "TW_AGENT_ID");
    }

    public static String getSiteId(Context context) {
        return TWHttpUtils.getStringFromMateData(context, "TW_SITE_ID");
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which becomes false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string rather than null if the lookup fails.
            return "";
        }
    }
}
