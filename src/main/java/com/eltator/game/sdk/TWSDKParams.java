package com.eltator.game.sdk;

/** The SDK's settings for a channel plug-in; the plug-ins here read their own from the meta-data. */
public class TWSDKParams {
}
