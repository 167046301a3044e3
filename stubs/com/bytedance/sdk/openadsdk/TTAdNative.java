// Stand-in for the ad SDK, which no registry here serves; the ad service is not rebuilt.
// A load answers on the main thread after a short delay, as a network load would, with a new ad for
// the slot; a slot without a code id is refused through onError.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    public static final long LOAD_MILLIS = 500;
    private static int sLoads = 0;
    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public interface CommonListener {
        void onError(int code, String message);
    }

    public interface RewardVideoAdListener extends CommonListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener extends CommonListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener extends CommonListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    TTAdNative(Context context) {
        mContext = context;
    }

    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        final TTRewardVideoAd ad = new TTRewardVideoAd(newManager(adSlot));
        answer(adSlot, listener, new Runnable() {
            public void run() {
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached(ad);
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        final TTFullScreenVideoAd ad = new TTFullScreenVideoAd(newManager(adSlot));
        answer(adSlot, listener, new Runnable() {
            public void run() {
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached(ad);
            }
        });
    }

    public void loadBannerExpressAd(AdSlot adSlot, final NativeExpressAdListener listener) {
        final TTNativeExpressAd ad = new TTNativeExpressAd(mContext, adSlot.width, adSlot.height);
        answer(adSlot, listener, new Runnable() {
            public void run() {
                listener.onNativeExpressAdLoad(Collections.singletonList(ad));
            }
        });
    }

    // Each loaded ad gets the next request id and an eCPM of its own.
    private static MediationBaseManager newManager(AdSlot adSlot) {
        int load = ++sLoads;
        return new MediationBaseManager(new MediationAdEcpmInfo(adSlot.codeId, String.valueOf(100 * load), String.valueOf(load)));
    }

    private void answer(AdSlot adSlot, final CommonListener listener, Runnable onLoad) {
        if (TextUtils.isEmpty(adSlot.codeId)) {
            onLoad = new Runnable() {
                public void run() {
                    listener.onError(-1, "no code id");
                }
            };
        }
        mMainHandler.postDelayed(onLoad, LOAD_MILLIS);
    }
}
