/*
 * getDeviceParams returns ANDROID_ID; since Android 8 it differs per app signing key and user.
 */
package com.eltator.gamesdk.statistics.util;

import android.content.Context;
import android.provider.Settings;

public class Util {
    /** The device's id. */
    public static String getDeviceParams(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
