/*
 * Order matters here: TTAdSdk.start reads the config that init stored, so init must come first,
 * and start fails when that config is missing or its app id is empty. Once start succeeds, each ad
 * manager is given its code id and the activity, and then each preloads its first ad. The show and
 * hide methods hand JS's calls on to the matching manager, and onDestroy passes teardown on to all
 * three managers.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK, then inits and preloads the three ad managers. JS's ad calls are handed on to
 * the manager of each kind.
 */
public class TTAdSdkMgr {
    public static String TAG = "TTAdSdkMgr";
    // The app's settings on the ad platform
    public static final String APP_ID = "5000001";
    public static final String REWARD_VIDEO_CODE_ID = "900000001";
    public static final String INTERSTITIAL_FULL_CODE_ID = "900000002";
    public static final String BANNER_CODE_ID = "900000003";

    public static void init(final Activity activity) {
        TTAdSdk.init(activity, new TTAdConfig.Builder().appId(APP_ID).build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.d(TAG, "ad sdk start success");
                // All three inits run before any load, so each manager already holds its code id
                // and activity when its preload starts.
                TTRewardVideoAdMgr.init(REWARD_VIDEO_CODE_ID, activity);
                TTInterstitialFullAdMgr.init(INTERSTITIAL_FULL_CODE_ID, activity);
                TTBannerAdMgr.init(BANNER_CODE_ID, activity);
                TTRewardVideoAdMgr.loadRewardVideoAd();
                TTInterstitialFullAdMgr.loadInterstitialFullAd();
                TTBannerAdMgr.loadBannerAd();
            }

            @Override
            public void fail(int code, String msg) {
                // Only logs: on this path no manager is inited or preloaded, and nothing here
                // tries the start again.
                Log.d(TAG, "ad sdk start fail: errCode: " + code + ", errMsg: " + msg);
            }
        });
    }

    public static void showRewardVideoAd() {
        TTRewardVideoAdMgr.showRewardVideoAd();
    }

    public static void showInterstitialFullAd() {
        TTInterstitialFullAdMgr.showInterstitialFullAd();
    }

    public static void showBannerAd() {
        TTBannerAdMgr.showBannerAd();
    }

    public static void hideBannerAd() {
        TTBannerAdMgr.hideBannerAd();
    }

    /**
     * AppActivity calls this before the engine activity's own onDestroy.
     */
    public static void onDestroy() {
        TTRewardVideoAdMgr.onDestroy();
        TTInterstitialFullAdMgr.onDestroy();
        TTBannerAdMgr.onDestroy();
    }
}
