package com.eltator.mobile;

import android.app.Application;

import com.eltator.mobile.webview.X5Handler;

/** Starts X5 and, once its view is ready, the resource cache. */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        X5Handler.initQbSdk(this);
    }
}
