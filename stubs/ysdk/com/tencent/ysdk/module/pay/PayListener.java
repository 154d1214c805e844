/* Stand-in for YSDK (Tencent sign-in and billing), which no registry serves: only the members this project calls. */
package com.tencent.ysdk.module.pay;

public interface PayListener {
    void OnPayNotify(PayRet ret);
}
