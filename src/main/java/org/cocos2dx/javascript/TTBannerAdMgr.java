/*
 * Loads, shows and hides one banner express ad through the ad SDK, keeping the host activity, slot
 * id and the single loaded ad in static fields. init must run first, since every other method uses
 * the stored activity and slot id. loadBannerAd sends a request, and the load listener keeps the
 * first ad returned. showBannerAd puts that ad's view at the bottom of the screen through
 * AppActivity.addView. hideBannerAd destroys the ad and starts the next load, and choosing a
 * dislike reason ends in the same hide.
 */
package org.cocos2dx.javascript;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class TTBannerAdMgr {
    @SuppressLint("StaticFieldLeak")
    public static Activity instance = null;
    public static String mMediaId = "";
    public static String TAG = "TTAdSdkMgr-BannerAd";
    private static TTNativeExpressAd mBannerAd;
    private static TTAdNative.NativeExpressAdListener mBannerListener;
    private static TTNativeExpressAd.ExpressAdInteractionListener mBannerInteractionListener;
    private static TTAdDislike.DislikeInteractionCallback mDislikeCallback;

    public static void init(String mediaId, Activity activity){
        mMediaId = mediaId;
        instance = activity;
    }

    /**
     * The size asked for is 650 by 75 dp in pixels; at density 2.0 that is 1300 by 150 px.
     * Listeners are rebuilt before each request, so the load listener passed in is never null.
     */
    public static void loadBannerAd() {
        Log.d(TAG, "loadBannerAd 1");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mMediaId)
                .setImageAcceptedSize(dp2px(instance, 650), dp2px(instance, 75))
                .build();

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(instance);

        initListeners();
        adNative.loadBannerExpressAd(adSlot, mBannerListener);
    }

    public static void showBannerAd() {
        Log.d(TAG, "showBannerAd 1");
        // The work is posted to the UI thread, where views may be changed. Called from another
        // thread, log 5 can appear before logs 2 to 4.
        instance.runOnUiThread(new Runnable() {
            public void run() {
                if (mBannerAd != null) {
                    Log.d(TAG, "showBannerAd 2");
                    // Listeners are attached on every show, so the dislike callback that leads to
                    // hideBannerAd is in place before the view appears.
                    mBannerAd.setExpressInteractionListener(mBannerInteractionListener);
                    mBannerAd.setDislikeCallback(instance, mDislikeCallback);

                    View adView = mBannerAd.getExpressAdView();
                    if (adView != null) {
                        Log.d(TAG, "showBannerAd 3");
                        // A View can have only one parent, so it is detached from any earlier one
                        // before being added again, as happens on a repeated show.
                        removeFromParent(adView);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // 底部显示
                        params.gravity = Gravity.BOTTOM;
                        adView.setLayoutParams(params);
                        AppActivity.addView(adView);
                    }
                    Log.d(TAG, "showBannerAd 4");
                }else{
                    Log.d(TAG, "请先加载广告或等待广告加载完毕后再展示广告");
                }
            }
        });
        Log.d(TAG, "showBannerAd 5");

    }

    /**
     * Destroys the current banner and immediately requests a new one. Until that load arrives,
     * showBannerAd only logs and shows nothing. Like showBannerAd, the work is posted to the UI
     * thread, since JS calls come on the GL thread.
     */
    public static void hideBannerAd() {
        Log.d(TAG, "hideBannerAd 4");
        instance.runOnUiThread(new Runnable() {
            public void run() {
                if (mBannerAd != null) {
                    View adView = mBannerAd.getExpressAdView();
                    adView.setEnabled(false);
                    removeFromParent(adView);

                    mBannerAd.destroy();
                    mBannerAd = null;
                }

                // The load runs whether or not a banner existed, so hiding with nothing loaded
                // still starts a request.
                loadBannerAd();
            }
        });
    }

    public static void onDestroy() {
        // With no banner loaded this does nothing.
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
    }

    public static void removeFromParent(View adView) {
        // A null view, or one whose parent is not a ViewGroup, is left as it is, so this is safe
        // to call on a view that was never added.
        if (adView == null) {
            return;
        }
        ViewParent vp = adView.getParent();
        if (vp instanceof ViewGroup) {
            ((ViewGroup) vp).removeView(adView);
        }
    }

    public static int dp2px(Context ctx, float dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating; 75 dp at density 2.75 is
        // 206.25 + 0.5, giving 206.
        final float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static int px2dip(Context ctx, float px) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        // A zero or negative density is replaced by 1 to avoid dividing by it; 300 px at density
        // 2.0 is 150 + 0.5, truncated to 150.
        return (int) (px / (scale <= 0 ? 1 : scale) + 0.5f);
    }

    private static void initListeners() {
        mBannerListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "banner load fail: errCode: " + code + ", errMsg: " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result leaves any earlier mBannerAd in place; from a non-empty
                // list only the first ad is kept.
                if (list == null || list.isEmpty()) {
                    Log.d(TAG, "banner load success, but list is null");
                    return;
                }
                Log.d(TAG, "banner load success");
                mBannerAd = list.get(0);
            }
        };
        mBannerInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d(TAG, "banner clicked");
            }
            @Override
            public void onAdShow(View view, int type) {
                Log.d(TAG, "banner showed");
            }
            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d(TAG, "banner renderFail, errCode" + code + ", errMsg: " + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d(TAG, "banner render success");
            }
        };
        mDislikeCallback = new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.d(TAG, "mDislikeCallback banner closed");
                // Choosing a reason detaches and destroys the banner and loads a replacement, the
                // same as a hide requested from JS.
                hideBannerAd();
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "mDislikeCallback banner onCancel");
            }

            @Override
            public void onShow() {
                Log.d(TAG, "mDislikeCallback banner showed");
            }
        };
    }
}
