// Stand-in for the ad SDK, which no registry here serves; the ad service is not rebuilt.
// It starts once it has been given an app id and hands out the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdConfig mConfig;

    public static void init(Context context, TTAdConfig config) {
        mConfig = config;
    }

    public static void start(Callback callback) {
        if (mConfig == null || TextUtils.isEmpty(mConfig.appId)) {
            callback.fail(-1, "init with an app id first");
        } else {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
