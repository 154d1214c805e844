package com.a.b.c.a;

public class c {
    public enum SDKState {
        StateInited,
        StateLogined
    }
}
