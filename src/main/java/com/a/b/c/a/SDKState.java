/*
 * Values for TwSDKAdapter's state field, which its init and login log.
 */
package com.a.b.c.a;

public enum SDKState {
    StateInited,
    StateLogined
}
