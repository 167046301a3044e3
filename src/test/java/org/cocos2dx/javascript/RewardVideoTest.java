package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs in a JVM of its own (surefire reuseForks=false): the ad managers' state lasts as long as the app. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    private final List<String> expected = new ArrayList<>();

    private void expectJs(String... namesAndValues) {
        for (int i = 0; i < namesAndValues.length; i += 2) {
            expected.add("window.nativeAndroid.native('" + namesAndValues[i] + "','" + namesAndValues[i + 1] + "')");
        }
        assertEquals(expected, AppHost.jsReceived());
    }

    @Test
    public void rewardVideoAnswersJs() throws Exception {
        AppHost.launch("t");
        AppHost.callFromJs("showRewardVideoAd");
        expectJs("showRVAdCallBack", "-1");

        // Loads so far: the reward preload (1), the full-screen preload (2) and the load that the
        // -1 call started (3), the ad shown now, with its own eCPM; its show starts load 4.
        AppHost.callFromJs("showRewardVideoAd");
        expectJs("showRVAdCallBack", "1", "sendAdEcpm", "300");

        // A second reward in the same show sends no eCPM.
        TTRewardVideoAd.rewardsArrived = new boolean[] {true, true};
        AppHost.callFromJs("showRewardVideoAd");
        expectJs("showRVAdCallBack", "1", "sendAdEcpm", "400", "showRVAdCallBack", "1");

        TTRewardVideoAd.rewardsArrived = new boolean[] {false};
        AppHost.callFromJs("showRewardVideoAd");
        expectJs("showRVAdCallBack", "0");

        // A show as soon as the last one is on screen, before the ad that it loads arrives, shows
        // no spent ad again: it answers -1.
        TTRewardVideoAd.rewardsArrived = new boolean[] {true};
        FutureTask<Void> show = new FutureTask<>(JavaInteractJS::showRewardVideoAd, null);
        Cocos2dxHelper.runOnGLThread(show);
        show.get();
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.callFromJs("showRewardVideoAd");
        expectJs("showRVAdCallBack", "1", "sendAdEcpm", "600", "showRVAdCallBack", "-1");
    }
}
