package com.eltator.game.sdk;

/** Told when the TW server refuses a channel login. */
public interface TwTwiceLoginCallback {
    void onAuthFail();
}
