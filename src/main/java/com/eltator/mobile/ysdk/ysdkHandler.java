/*
 * Relays the launcher activity's lifecycle events to YSDKApi, logging each call under the
 * "gamesdk" tag.
 */
package com.eltator.mobile.ysdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.ysdk.api.YSDKApi;

public class ysdkHandler
{
	/**
	 * Initializes YSDK with the activity first, then passes it the intent that started the
	 * activity.
	 */
	public static void onFirstActivityOnCreate(Activity activity)
	{
		Log.i("gamesdk", "ysdkonCreate+handleIntent");
		YSDKApi.onCreate(activity);
		YSDKApi.handleIntent(activity.getIntent());
	}

	/**
	 * Passes an intent delivered after creation to YSDK, without re-initializing it.
	 */
	public static void onFirstActivityNewIntent(Intent intent)
	{
		Log.i("gamesdk", "ysdkOnLauncherNewIntent");
		YSDKApi.handleIntent(intent);
	}

	public static void onLauncherResume(Activity activity)
	{
		Log.i("gamesdk", "ysdkOnLauncherResume");
		YSDKApi.onResume(activity);
	}
}
