// Stand-in for the Cocos2d-x engine's Java to JS bridge, which no registry here serves. The JS
// engine is not rebuilt: the script it is handed is logged, so a run shows what JS received.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
