/*
 * Showing a dialog first dismisses any open one, so at most one exists; the static field holds
 * whichever dialog was shown last.
 */
package com.eltator.gamesdk.widget;

import android.app.ProgressDialog;
import android.content.Context;

/** The one loading dialog shown while the SDK waits for a server. */
public class TwLoadingDialog {
    private static ProgressDialog dialog;

    public static void showDialogForLoading(Context context, String msg, boolean cancelable) {
        cancelDialogForLoading();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void cancelDialogForLoading() {
        if (dialog != null) {
            dialog.dismiss();
            // Reset so that a repeated cancel does nothing.
            dialog = null;
        }
    }
}
