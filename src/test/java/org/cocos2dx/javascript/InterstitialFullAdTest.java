/*
 * Checks the full-screen ad: a show before the first load has answered shows nothing, and the next
 * show plays the ad that has loaded by then.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Runs in a JVM of its own (surefire reuseForks=false): the ad managers' state lasts as long as the app. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialFullAdTest {

    /**
     * Counts the manager's log lines that match this message exactly, so repeated events show up
     * as counts.
     */
    private static long logged(String msg) {
        return ShadowLog.getLogsForTag(TTInterstitialFullAdMgr.TAG).stream().filter(item -> item.msg.equals(msg)).count();
    }

    @Test
    public void fullScreenAdShowsOnceLoadedAndLoadsTheNext() throws Exception {
        AppHost.launch("t");
        // launch does not settle, so the preload has not answered yet and this show finds no ad.
        AppHost.callFromJs("showInterstitialFullAd");
        assertEquals(0, logged("InterstitialFull onAdShow"));
        assertEquals(1, logged("loadInterstitialFullAd 1"));

        AppHost.callFromJs("showInterstitialFullAd");
        assertEquals(1, logged("InterstitialFull onAdShow"));
        assertEquals(2, logged("InterstitialFull onFullScreenVideoLoaded"));

        assertEquals(3, AppHost.callFromJs("getInterstitialFullAdRate"));
    }
}
