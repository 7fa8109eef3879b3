// Stand-in for the Cocos2d-x engine's Java-to-JS bridge, which is not rebuilt here:
// it logs the script that the engine's JS runtime would run.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    /**
     * Returns nothing and runs no script, unlike the engine's native evalString, which hands the
     * script to the JS runtime and returns an int.
     */
    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
