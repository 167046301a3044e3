/*
 * Checks the banner on the game layout: showBannerAd adds one view pinned to the bottom,
 * hideBannerAd removes it and destroys that ad, and the next show adds a different view.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

    @Test
    public void bannerShowsAtTheBottomAndHideBringsANewOne() throws Exception {
        AppActivity activity = AppHost.launch("t");
        // settle lets the preload's delayed answer arrive, so the first show has a loaded banner
        // to add.
        AppHost.settle();
        FrameLayout game = AppHost.gameLayout(activity);
        AppHost.callFromJs("showBannerAd");
        assertEquals(1, game.getChildCount());
        View banner = game.getChildAt(0);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);

        AppHost.callFromJs("hideBannerAd");
        assertEquals(0, game.getChildCount());
        // TTNativeExpressAd logs one line per destroy, so a single entry means the hide destroyed
        // the ad once.
        assertEquals(1, ShadowLog.getLogsForTag("TTNativeExpressAd").size());

        AppHost.callFromJs("showBannerAd");
        assertEquals(1, game.getChildCount());
        // A new view shows the banner was loaded again after the hide, not put back.
        assertNotSame(banner, game.getChildAt(0));
    }
}
