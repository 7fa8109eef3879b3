/*
 * Runs the game's screen: it registers itself with GameApplication, then covers the engine's frame
 * with a stretched background image until the game calls closeBg. Ad, ad-close and splash requests
 * go straight to the shared SMGameAPI instance, passing this activity and the caller's type or the
 * build's splash id.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.widget.ImageView;

import com.a7477.gamezgbh.BuildConfig;
import com.a7477.gamezgbh.R;
import com.lanrenia.smsdk.api.SMGameAPI;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    private ImageView bgView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run first, since super.onCreate creates the mFrameLayout that the background
        // image is added to below.
        super.onCreate(savedInstanceState);
        // The activity is registered before the view is built, so code that looks it up through
        // GameApplication finds it as soon as onCreate starts.
        GameApplication.getInstance().setGameActivity(this);
        //游戏加载完之前显示的背景图
        bgView = new ImageView(this);
        // FIT_XY stretches the image to fill the frame in both directions and does not keep its
        // aspect ratio.
        bgView.setScaleType(ImageView.ScaleType.FIT_XY);
        bgView.setImageResource(R.drawable.bg);
        mFrameLayout.addView(bgView);
    }

    public void showAd(int type) {
        SMGameAPI.getInstance().showAd(this, type);
    }

    public void closeAd(int type) {
        SMGameAPI.getInstance().closeAd(this, type);
    }

    public void loadSplash() {
        SMGameAPI.getInstance().showSplash(this, BuildConfig.SPLASH_ID);
    }

    public void closeBg() {
        //由游戏线程调用，视图操作切到UI线程
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The frame holds only the background at this point, so once the UI thread runs
                // this, the frame is empty.
                mFrameLayout.removeView(bgView);
            }
        });
    }
}
