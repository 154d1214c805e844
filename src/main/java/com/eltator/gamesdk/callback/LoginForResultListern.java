package com.eltator.gamesdk.callback;

import com.eltator.game.sdk.verify.TwUser;

/** Told how the TW server's verification of a login ended. */
public interface LoginForResultListern {
    void onError(int ret, String msg);

    void onSucceed(TwUser twUser);
}
