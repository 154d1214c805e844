package com.a.b.c.a;

import android.util.Log;

import com.eltator.game.sdk.TWPayParams;
import com.eltator.game.sdk.TWSDKParams;

/**
 * Base of a channel plug-in: TWSDK hands it the settings, then the player's calls.
 */
public abstract class TwSDKAdapter {
    protected SDKState state;

    public abstract void getParams(TWSDKParams params);

    public void init() {
        Log.i("eltator", "adapter init, state " + state);
    }

    public void login() {
        Log.i("eltator", "adapter login, state " + state);
    }

    public void pay(TWPayParams params) {
        Log.i("eltator", "adapter pay, order " + params.getOrderID());
    }

    public void logout() {
        Log.i("eltator", "adapter logout");
    }

    public void exit() {
        Log.i("eltator", "adapter exit");
    }

    /** The channel's own login data that goes with the TW server's verification. */
    protected abstract String getThirdLoginParam(String openId, String accessToken);

    public String thirdLoginParam(String openId, String accessToken) {
        return getThirdLoginParam(openId, accessToken);
    }
}
