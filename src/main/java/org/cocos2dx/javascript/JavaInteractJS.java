/*
 * Bridges the game's JavaScript and the native ad code: static methods called from JS forward to
 * TTAdSdkMgr, and RunJS sends results back by evaluating window.nativeAndroid.native on the GL
 * thread.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JavaInteractJS {
    public static String TAG = "JavaInteractJS";

    /**
     * Both arguments are escaped and single-quoted, so JS always receives two strings;
     * RunJS("showRVAdCallBack", "1") evaluates
     * window.nativeAndroid.native('showRVAdCallBack','1').
     */
    public static void RunJS(final String functionName, final String callBackStr) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {

            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.nativeAndroid.native('" + escapeJs(functionName) + "','" + escapeJs(callBackStr) + "')");
            }
        });

    }

    // Escapes a value for use inside a single-quoted JS string literal
    private static String escapeJs(String value) {
        // Backslashes are replaced first so the backslashes added for quotes and newlines are not
        // doubled again; a null value becomes the text null.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    public static void showInterstitialFullAd() {
        TTAdSdkMgr.showInterstitialFullAd();
    }

    /**
     * 获取全屏广告间隔
     */
    public static int getInterstitialFullAdRate(){
        return 3;
    }

    //获得激励广告
    public static void showRewardVideoAd() {
        TTAdSdkMgr.showRewardVideoAd();
    }

    public static void showRVAdCallBack(int index) {
        RunJS("showRVAdCallBack", String.valueOf(index));
    }

    public static String token;

    /**
     * 获取token
     */
    public static String getToken() {
        return token;
    }

    public static void showBannerAd() {
        TTAdSdkMgr.showBannerAd();
    }

    public static void hideBannerAd() {
        TTAdSdkMgr.hideBannerAd();
    }
}
