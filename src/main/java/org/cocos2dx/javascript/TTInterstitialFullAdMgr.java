/*
 * Keeps one full-screen video ad ready for interstitial use, holding the activity, slot id and
 * loaded ad in static fields that init sets first. loadInterstitialFullAd sends a request, and the
 * load listener stores the ad both when it loads and when it is cached. showInterstitialFullAd
 * plays the stored ad with the interaction listener attached. That listener's onAdShow drops the
 * ad and starts the next load, so each shown ad is followed by a fresh request.
 */
package org.cocos2dx.javascript;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class TTInterstitialFullAdMgr {
    @SuppressLint("StaticFieldLeak")
    public static Activity instance = null;
    public static String TAG = "TTAdSdkMgr-IFAd";
    public static String mMediaId = "";
    private static TTFullScreenVideoAd mTTFullScreenVideoAd;
    private static TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
    private static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;

    public static void init(String mediaId, Activity activity){
        mMediaId = mediaId;
        instance = activity;
    }

    public static void loadInterstitialFullAd() {
        Log.d(TAG, "loadInterstitialFullAd 1");
        // Requests a portrait ad; the mediation settings ask for muted playback at volume 0.7 and
        // for bid notifications.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mMediaId)
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.7f)
                        .setBidNotify(true)
                        .build())
                .build();

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(instance);

        // Listeners are recreated before each request, so the one passed in is never null, and the
        // interaction listener built here is the one the next show attaches.
        initListeners();
        adNative.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener);
    }

    public static void showInterstitialFullAd() {
        Log.d(TAG, "showInterstitialFullAd 1");
        // With nothing stored, the call only logs. No load is started here, unlike in the reward
        // manager, so the next ad comes only from a load already under way or an explicit
        // loadInterstitialFullAd.
        if (mTTFullScreenVideoAd == null) {
            Log.d(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        Log.d(TAG, "showInterstitialFullAd 2");
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
        // onAdShow clears the held ad, so until the load started there delivers a new one, a
        // second show only logs.
        mTTFullScreenVideoAd.showFullScreenVideoAd(instance);
    }

    public static void onDestroy() {
        // Both the ad and its mediation manager are checked, so calling this before any load, or
        // for an ad without a manager, does nothing.
        if (mTTFullScreenVideoAd !=null && mTTFullScreenVideoAd.getMediationManager() != null) {
            mTTFullScreenVideoAd.getMediationManager().destroy();
        }
    }

    private static void initListeners() {
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "InterstitialFull onError code = " + code + " msg = " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d(TAG, "InterstitialFull onFullScreenVideoLoaded");
                // Both this and the cached callback below store the ad they receive, so whichever
                // arrives later is the ad a show uses.
                mTTFullScreenVideoAd = ad;
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");
                mTTFullScreenVideoAd = ttFullScreenVideoAd;
            }
        };
        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "InterstitialFull onAdShow");
                // Drops this spent ad and preloads the next as soon as it appears.
                mTTFullScreenVideoAd = null;
                loadInterstitialFullAd();
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "InterstitialFull onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                // Closing only logs; the next load already began in onAdShow.
                Log.d(TAG, "InterstitialFull onAdClose");
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "InterstitialFull onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "InterstitialFull onSkippedVideo");
            }
        };
    }
}
