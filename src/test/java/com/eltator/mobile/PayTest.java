/*
 * Pays one fixed order through the page's twAnd.pay for the logged-in player and waits for the
 * toast. TwServer's hit counts and the log lines then show which steps ran: the balance query, the
 * YSDK recharge and the charge. Each test varies one input: the stored balance, YSDK's paid flag,
 * or a missing pay setting.
 */
package com.eltator.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.tencent.ysdk.api.YSDKApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Orders of 6 yuan at WG_RATIO 10 coins a yuan, from the player with user id 10000. */
public class PayTest extends ShellTestBase {
    /**
     * serverId 3 shows up as the recharge zone, and price 6 at 10 coins a yuan needs 60 coins.
     */
    private static final String ORDER = "{\"orderID\":\"o-1\",\"serverId\":\"3\",\"price\":6}";

    /**
     * Scans every entry under the tag, not only the last, since pay logs several lines.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void awaitToast(final String text) throws InterruptedException {
        // Fails the test if no toast with exactly this text appears within await's 5 s.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void enoughCoinsAreCharged() throws Exception {
        MainActivity shell = startAndLogin();
        // 60 coins exactly covers 6 × 10, so no recharge is expected, and the query and the charge
        // each run once.
        server.balances.put("10000", 60);
        twAnd(shell).pay(ORDER);
        awaitToast("pay success");
        assertEquals(1, (int) server.hits.get("/pay/query"));
        assertEquals(1, (int) server.hits.get("/pay/charge"));
    }

    @Test
    public void tooFewCoinsAreRechargedAndUnpaidFails() throws Exception {
        MainActivity shell = startAndLogin();
        // 20 coins leaves 60 − 20 = 40 short, the amount the recharge log shows; YSDK then answers
        // unpaid, so nothing is charged.
        server.balances.put("10000", 20);
        twAnd(shell).pay(ORDER);
        awaitToast("pay fail");
        assertTrue(logged("YSDK", "recharge zone=3 amount=40 canChange=true icon="));
        assertNull(server.hits.get("/pay/charge"));
    }

    @Test
    public void paidRechargeIsCharged() throws Exception {
        MainActivity shell = startAndLogin();
        // With paid set, YSDK's recharge answers PAYSTATE_PAYSUCC; it is reset in finally so the
        // flag does not leak out of this test.
        setStatic(YSDKApi.class, "paid", true);
        try {
            twAnd(shell).pay(ORDER);
            awaitToast("pay success");
        } finally {
            setStatic(YSDKApi.class, "paid", false);
        }
        // No balance was put, so the query reports 0 and the recharge asks for all 60 coins.
        assertTrue(logged("YSDK", "recharge zone=3 amount=60"));
        assertEquals(1, (int) server.hits.get("/pay/charge"));
    }

    /**
     * Removes one meta-data setting before the start, then puts the saved value back even when the
     * pay never ends in a toast.
     */
    private void failsWithout(String setting, String logText) throws Exception {
        Bundle settings = settings();
        String url = settings.getString(setting);
        settings.remove(setting);
        try {
            MainActivity shell = startAndLogin();
            server.balances.put("10000", 60);
            twAnd(shell).pay(ORDER);
            awaitToast("pay fail");
        } finally {
            settings.putString(setting, url);
        }
        // The missing setting is reported under the tag eltator.
        assertTrue(logged("eltator", logText));
    }

    @Test
    public void missingQueryUrlSettingIsLoggedAndFails() throws Exception {
        failsWithout("WG_QUERY_URL", "the query url is not config");
        // Without the query url, no request reaches the server at all.
        assertNull(server.hits.get("/pay/query"));
    }

    @Test
    public void missingPayUrlSettingIsLoggedAndFails() throws Exception {
        failsWithout("WG_PAY_URL", "the pay url is not config");
        // The query still runs; the missing pay url stops the order before the charge.
        assertEquals(1, (int) server.hits.get("/pay/query"));
        assertNull(server.hits.get("/pay/charge"));
    }
}
