/*
 * Empty subclass whose WeChat entry behavior comes entirely from YSDKWXEntryActivity.
 */
package com.tencent.tmgp.myqjzlmdl.wxapi;

import com.tencent.ysdk.module.user.impl.wx.YSDKWXEntryActivity;

public class WXEntryActivity extends YSDKWXEntryActivity
{
}
