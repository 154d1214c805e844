/*
 * Globals that TWSDK.init fills from TW_APPID and the application context.
 */
package com.eltator.gamesdk.net.status;

import android.content.Context;

public class TwBaseInfo {
    public static String gAppId;
    public static Context gContext;
}
