package org.cocos2dx.javascript;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity and the app's start: keeps the token it was launched with and starts the ads.
 */
public class AppActivity extends Cocos2dxActivity {
    @SuppressLint("StaticFieldLeak")
    private static AppActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        JavaInteractJS.token = getIntent().getStringExtra("token");
        TTAdSdkMgr.init(this);
    }

    // Adds the view to the game's FrameLayout; call it on the UI thread.
    public static void addView(View view) {
        instance.mFrameLayout.addView(view);
    }

    @Override
    protected void onDestroy() {
        TTAdSdkMgr.onDestroy();
        super.onDestroy();
    }
}
