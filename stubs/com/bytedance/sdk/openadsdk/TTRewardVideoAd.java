// Stand-in for the ad SDK, which no registry here serves; the ad service is not rebuilt.
// Showing it runs its listener on the main thread as a watched ad would.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTRewardVideoAd {
    /** Whether each reward of a watched ad is granted, one reward an entry; only tests change it. */
    public static boolean[] rewardsArrived = {true};
    private final MediationBaseManager mManager;
    private RewardAdInteractionListener mListener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    TTRewardVideoAd(MediationBaseManager manager) {
        mManager = manager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                mListener.onAdShow();
                mListener.onVideoComplete();
                for (boolean granted : rewardsArrived) {
                    mListener.onRewardArrived(granted, 0, new Bundle());
                }
                mListener.onAdClose();
            }
        });
    }

    public MediationBaseManager getMediationManager() {
        return mManager;
    }
}
