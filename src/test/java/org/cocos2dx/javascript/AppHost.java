package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches the app under Robolectric as Android does, with -Dtoken as the launching
 * Intent's token, then calls the JavaInteractJS methods named on stdin, one a line, on the GL thread
 * as the engine's JS bridge does. Not a *Test; the tests use its launch and call.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.flush();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void host() throws Exception {
        ShadowLog.stream = System.out;
        AppActivity activity = launch(System.getProperty("token"));
        settle();
        System.out.println("ready");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String name = line.trim();
            if (name.isEmpty()) {
                continue;
            }
            try {
                Object result = callFromJs(name);
                boolean isVoid = JavaInteractJS.class.getMethod(name).getReturnType() == void.class;
                System.out.println(name + (isVoid ? " done" : " -> " + result));
            } catch (NoSuchMethodException e) {
                System.out.println("error: JavaInteractJS has no method " + name + "()");
            }
            if (name.contains("Banner")) {
                printLayout(activity);
            }
        }
    }

    /** Launches the manifest's launcher activity with the given token extra. */
    static AppActivity launch(String token) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.putExtra("token", token);
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        return (AppActivity) Robolectric.buildActivity(launcher.asSubclass(AppActivity.class), intent).setup().get();
    }

    /** Calls the JavaInteractJS method by name on the GL thread, then lets the app run. */
    static Object callFromJs(String name) throws Exception {
        final Method method = JavaInteractJS.class.getMethod(name);
        FutureTask<Object> call = new FutureTask<>(() -> method.invoke(null));
        Cocos2dxHelper.runOnGLThread(call);
        Object result = call.get();
        settle();
        return result;
    }

    /** Runs the main thread's tasks and the loads they start, then what they posted to the GL thread. */
    static void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTAdNative.LOAD_MILLIS));
        FutureTask<Void> mark = new FutureTask<>(() -> null);
        Cocos2dxHelper.runOnGLThread(mark);
        mark.get();
    }

    /** What reached JS through the engine's bridge, in order. */
    static List<String> jsReceived() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /** The game's FrameLayout, the engine activity's content. */
    static FrameLayout gameLayout(AppActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (FrameLayout) content.getChildAt(0);
    }

    private static void printLayout(AppActivity activity) {
        FrameLayout game = gameLayout(activity);
        StringBuilder views = new StringBuilder("game layout:");
        for (int i = 0; i < game.getChildCount(); i++) {
            View view = game.getChildAt(i);
            views.append(String.format(" [%s %dx%d gravity=0x%x]", view.getClass().getName(), view.getWidth(),
                    view.getHeight(), ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity));
        }
        System.out.println(views);
    }
}
