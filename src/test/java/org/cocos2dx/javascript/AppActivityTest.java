/*
 * Robolectric tests of the Java to JS glue: the launch token read back through getToken, RunJS's
 * escaping and its hop onto the GL thread, and the banner manager's dp to px rounding.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void getTokenAnswersTheTokenTheAppWasLaunchedWith() throws Exception {
        AppHost.launch("token-42");
        assertEquals("token-42", AppHost.callFromJs("getToken"));
    }

    @Test
    public void runJsReachesJsOnTheGlThreadEscaped() throws Exception {
        // This task parks the single GL thread until the latch opens, so anything RunJS posts
        // there has to wait behind it.
        CountDownLatch glBusy = new CountDownLatch(1);
        Cocos2dxHelper.runOnGLThread(new FutureTask<>(() -> {
            glBusy.await();
            return null;
        }));
        // The value holds a quote, a backslash and a newline, which must arrive in the
        // single-quoted JS string as \', \\ and \n.
        JavaInteractJS.RunJS("say", "it's a \\ and a\nline");
        List<String> beforeGlThreadRan = AppHost.jsReceived();
        glBusy.countDown();
        AppHost.settle();
        // An empty list before the latch opened shows that RunJS delivers through the GL thread
        // and not at once.
        assertTrue(beforeGlThreadRan.isEmpty());
        assertEquals(Collections.singletonList("window.nativeAndroid.native('say','it\\'s a \\\\ and a\\nline')"),
                AppHost.jsReceived());
    }

    @Test
    @Config(qualifiers = "420dpi")
    public void dp2pxRoundsToTheNearestPixel() {
        Context context = RuntimeEnvironment.getApplication();
        // At 420dpi the density is 420/160 = 2.625, so 75 dp is 196.875 px and rounds up to 197,
        // and 650 dp is 1706.25 px and rounds down to 1706.
        assertEquals(197, TTBannerAdMgr.dp2px(context, 75));   // 196.875
        assertEquals(1706, TTBannerAdMgr.dp2px(context, 650)); // 1706.25
    }
}
