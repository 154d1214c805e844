package com.eltator.game.sdk;

import android.content.Intent;

/**
 * The game shell's activity lifecycle, handed on to the channel plug-in; each call does nothing
 * unless the plug-in overrides it.
 */
public class TWActivityCallbackAdapter {
    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
