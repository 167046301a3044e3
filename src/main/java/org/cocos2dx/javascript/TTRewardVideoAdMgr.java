/*
 * Loads and shows rewarded video ads and reports outcomes to JavaScript through
 * JavaInteractJS.showRVAdCallBack: -1 when no ad is ready, 1 for a valid reward and 0 for an
 * invalid one. State is static: init stores the activity and slot id, and the load listener stores
 * the loaded ad. When an ad appears, onAdShow records its eCPM info in lastAdInfo, drops the ad
 * and loads the next. When a valid reward then arrives, that eCPM is sent to JS once through RunJS
 * as sendAdEcpm.
 */
package org.cocos2dx.javascript;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTRewardVideoAdMgr {
    @SuppressLint("StaticFieldLeak")
    public static Activity instance = null;
    public static String mMediaId = "";
    public static String TAG = "TTAdSdkMgr-RewardVideoAd";
    private static TTAdNative.RewardVideoAdListener mRewardVideoListener;
    private static TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;
    private static TTRewardVideoAd mTTRewardVideoAd;
    private static MediationAdEcpmInfo lastAdInfo;

    public static void init(String mediaId, Activity activity){
        mMediaId = mediaId;
        instance = activity;
    }

    public static void loadRewardVideoAd() {
        // Portrait orientation with default mediation settings, unlike the interstitial slot,
        // which also sets mute and volume.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mMediaId)
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .build())
                .build();

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(instance);

        // Listeners are recreated before each request and replace those the next show attaches.
        initListeners();
        adNative.loadRewardVideoAd(adSlot, mRewardVideoListener);
    }

    public static void showRewardVideoAd() {
        Log.i(TAG, "开始展示激励广告");
        // Without a loaded ad, the call starts a load and reports -1 to JS at once. The finished
        // load only stores the ad and does not show it, so the game has to ask again.
        if (mTTRewardVideoAd == null) {
            loadRewardVideoAd();
            Log.i(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            JavaInteractJS.showRVAdCallBack(-1);
            return;
        }
        // The interaction listener is attached at show time, so its callbacks, and with them the 1
        // or 0 result, belong to the ad being shown.
        mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        mTTRewardVideoAd.showRewardVideoAd(instance);
    }

    public static void printShowInfo(MediationBaseManager manager) {
        // Nothing is logged or stored when the manager or its show eCPM is null; lastAdInfo then
        // keeps whatever it held before.
        if (manager != null) {
            MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
            if (showEcpm == null) {
                return;
            }
            logEcpmInfo(showEcpm);

            lastAdInfo = showEcpm;
        }
    }

    public static void logEcpmInfo(MediationAdEcpmInfo ecpmInfo) {
        // Builds one multi-line log entry with one field per line, each line ending in a comma
        // except the last.
        String result = "EcpmInfo: " + "\n" +
                "SdkName: " + ecpmInfo.getSdkName() + "," + "\n" +
                "CustomSdkName: " + ecpmInfo.getCustomSdkName() + "," + "\n" +
                "SlotId: " + ecpmInfo.getSlotId() + "," + "\n" +
                "Ecpm: " + ecpmInfo.getEcpm() + "," + "\n" +
                "ReqBiddingType: " + ecpmInfo.getReqBiddingType() + "," + "\n" +
                "ErrorMsg: " + ecpmInfo.getErrorMsg() + "," + "\n" +
                "RequestId: " + ecpmInfo.getRequestId() + "," + "\n" +
                "RitType: " + ecpmInfo.getRitType() + "," + "\n" +
                "AbTestId: " + ecpmInfo.getAbTestId() + "," + "\n" +
                "ScenarioId: " + ecpmInfo.getScenarioId() + "," + "\n" +
                "SegmentId: " + ecpmInfo.getSegmentId() + "," + "\n" +
                "Channel: " + ecpmInfo.getChannel() + "," + "\n" +
                "SubChannel: " + ecpmInfo.getSubChannel() + "," + "\n" +
                "customData: " + ecpmInfo.getCustomData();
        Log.d(TAG, result);
    }

    public static void onDestroy() {
        // Does nothing when no ad is held or it has no mediation manager.
        if (mTTRewardVideoAd !=null && mTTRewardVideoAd.getMediationManager() != null) {
            mTTRewardVideoAd.getMediationManager().destroy();
        }
    }

    private static void initListeners() {
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "reward load fail: errCode: " + code + ", errMsg: " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.i(TAG, "reward load success");
                // Like the cached callback below, this overwrites the stored ad, so the later
                // arrival is the one shown.
                mTTRewardVideoAd = ttRewardVideoAd;
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                Log.i(TAG, "reward cached success");
                mTTRewardVideoAd = ttRewardVideoAd;
            }
        };

        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "reward show");
                // Reads the eCPM from the ad being shown, then drops that spent ad before the new
                // load starts, so a show before the load arrives loads instead of showing it again.
                printShowInfo(mTTRewardVideoAd.getMediationManager());
                mTTRewardVideoAd = null;
                loadRewardVideoAd();
            }

            @Override
            public void onAdVideoBarClick() {
                Log.i(TAG, "reward click");
            }

            @Override
            public void onAdClose() {
                // Closing sends nothing to JS; the result is reported only from onRewardArrived.
                Log.i(TAG, "reward close");
            }

            @Override
            public void onVideoComplete() {
                Log.i(TAG, "reward onVideoComplete");
            }

            @Override
            public void onVideoError() {
                Log.i(TAG, "reward onVideoError");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                // Only logs; the outcome the game sees is decided in onRewardArrived.
                Log.i(TAG, "reward onRewardVerify");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                Log.i(TAG, "reward onRewardArrived");
                // Only a valid reward sends the eCPM, and lastAdInfo is cleared afterwards so one
                // show's value is sent at most once. An invalid reward reports 0 and leaves
                // lastAdInfo set.
                if (isRewardValid) {
                    JavaInteractJS.showRVAdCallBack(1);
                    if (lastAdInfo != null) {
                        JavaInteractJS.RunJS("sendAdEcpm", lastAdInfo.getEcpm());
                        lastAdInfo = null;
                    }
                } else {
                    JavaInteractJS.showRVAdCallBack(0);
                }
            }
            @Override
            public void onSkippedVideo() {
                Log.i(TAG, "reward onSkippedVideo");
            }
        };
    }
}
