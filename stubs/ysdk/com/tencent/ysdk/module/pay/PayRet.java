/* Stand-in for YSDK (Tencent sign-in and billing), which no registry serves: only the members this project calls. */
package com.tencent.ysdk.module.pay;

public class PayRet {
    public static final int PAYSTATE_PAYSUCC = 0;
    public static final int PAYSTATE_PAYCANCEL = 1;

    public int payState = PAYSTATE_PAYCANCEL;
}
