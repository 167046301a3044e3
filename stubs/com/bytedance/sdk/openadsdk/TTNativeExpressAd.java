// Stand-in for the ad SDK, which no registry here serves; the ad service is not rebuilt.
// A banner: its view is a plain grey View of the slot's accepted size, and it tells its listener
// that it shows once the view is in a window. Destroying it lets go of its listener and logs that.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class TTNativeExpressAd {
    private final View mView;
    private ExpressAdInteractionListener mListener;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, final int width, final int height) {
        mView = new View(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
            }

            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (mListener != null) {
                    mListener.onAdShow(this, 0);
                }
            }
        };
        mView.setBackgroundColor(Color.GRAY);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public View getExpressAdView() {
        return mView;
    }

    public void destroy() {
        mListener = null;
        Log.d("TTNativeExpressAd", "destroyed");
    }
}
