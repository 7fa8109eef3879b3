// Stand-in for the Cocos2d-x engine's helper, which is not rebuilt here:
// the main looper stands for the engine's GL thread.
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

public class Cocos2dxHelper {
    public static void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
