/*
 * Handles YSDK's login and crash-report callbacks. Flag 0 hands the login result to Tsdk and any
 * other flag is only logged. Crash reports get Tsdk's state and platform as text and the TW user
 * id as UTF-8 bytes.
 */
package com.a.b.c.a;

import android.util.Log;

import com.eltator.game.sdk.TWSDK;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.nio.charset.StandardCharsets;

public class YSDKCallback implements UserListener, BuglyListener {

    @Override
    public void OnLoginNotify(UserLoginRet ret) {
        Log.i("eltator", "OnLoginNotify flag : " + ret.flag);
        if (ret.flag == 0) {
            Tsdk.getInstance().letUserLogin(ret);
        } else {
            Log.e("eltator", "ysdk login fail : " + ret.msg);
        }
    }

    @Override
    public String OnCrashExtMessageNotify() {
        return "state=" + Tsdk.getInstance().state + " platform=" + Tsdk.getPlatform();
    }

    @Override
    public byte[] OnCrashExtDataNotify() {
        // The id part stays empty until TWSDK has a verified user.
        String user = TWSDK.getInstance().getUser() == null ? "" : "" + TWSDK.getInstance().getUser().getUserID();
        return ("userID=" + user).getBytes(StandardCharsets.UTF_8);
    }
}
