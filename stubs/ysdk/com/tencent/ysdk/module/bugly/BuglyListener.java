/* Stand-in for YSDK (Tencent sign-in and billing), which no registry serves: only the members this project calls. */
package com.tencent.ysdk.module.bugly;

/** The game's extras for a crash report. */
public interface BuglyListener {
    String OnCrashExtMessageNotify();

    byte[] OnCrashExtDataNotify();
}
