/*
 * Process-wide application object that publishes itself through a static getter, starts SMGameAPI
 * at creation and keeps a weak reference to the game activity for the bridge code. It counts
 * started activities to tell when the app goes to the background and comes back. On return after
 * more than 5000 ms, it asks the activity to load the splash. setGameActivity must run before
 * getGameActivity or the lifecycle callbacks use the reference, because the field starts out null.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a7477.gamezgbh.BuildConfig;
import com.blankj.utilcode.util.ScreenUtils;
import com.lanrenia.smsdk.api.SMGameAPI;
import com.lanrenia.smsdk.api.params.CommonActivityInitParams;
import com.lanrenia.smsdk.api.params.CommonAppInitParams;
import com.lanrenia.smsdk.api.params.SMGParams;

import java.lang.ref.WeakReference;

public class GameApplication extends Application {
    /**
     * Held weakly so the application does not keep the activity alive; get() returns null once the
     * activity has been collected.
     */
    private WeakReference<AppActivity> gameActivity;
    public AppActivity getGameActivity() {
        return gameActivity.get();
    }

    public void setGameActivity(AppActivity gameActivity) {
        this.gameActivity = new WeakReference<>(gameActivity);
    }

    /**
     * Set in onCreate, so getInstance returns null before that.
     */
    private static GameApplication instance;
    /**
     * Activities started but not yet stopped; zero means the app is in the background.
     */
    private int activityCount = 0;
    /**
     * Wall-clock milliseconds when activityCount last fell to zero.
     */
    private long backgroundTime = 0;

    public static GameApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before initSDK, so getInstance already works while the SDK starts up.
        instance = this;
        initSDK();
    }

    private void initSDK() {
        CommonAppInitParams commonAppInitParams = new CommonAppInitParams();
        commonAppInitParams.TTAppId = "YOUR_TT_APP_ID";
        commonAppInitParams.TTShowLog = true;
        commonAppInitParams.cps_gid = "35";
        commonAppInitParams.cps_ad_type = "csj";
        commonAppInitParams.cps_tg_key = "YOUR_CPS_TG_KEY";
        commonAppInitParams.umengAppKey = "YOUR_UMENG_APP_KEY";
        commonAppInitParams.isUmShowLog = true;
        commonAppInitParams.umengPushSecret = "";
        commonAppInitParams.wechatAppId = "";
        commonAppInitParams.wechatAppSecret = "";
        commonAppInitParams.toponAppKey = "YOUR_TOPON_APP_KEY";
        commonAppInitParams.toponAppId = "YOUR_TOPON_APP_ID";
        commonAppInitParams.toponIsDebug = true;

        // Placement ids come from BuildConfig, so each build flavor supplies its own.
        commonAppInitParams.toponFlowPlacementId = BuildConfig.FLOW_AD_ID;
        commonAppInitParams.toponBannerPlacementId = BuildConfig.BANNER_AD_ID;
        commonAppInitParams.toponInterstitialPlacementId = BuildConfig.INTERSTITIAL_AD_ID;
        commonAppInitParams.toponRewardPlacementId = BuildConfig.REWARD_AD_ID;
        commonAppInitParams.topon_interstitialVideoAdCodeId = BuildConfig.FULL_VIDEO_AD_ID;

        commonAppInitParams.toponFlowPlacementExpectWpx = ScreenUtils.getAppScreenWidth();
        //270dp 换算为 px
        commonAppInitParams.toponFlowPlacementExpectHpx = Math.round(getResources().getDisplayMetrics().density * 270);

        CommonActivityInitParams commonActivityInitParams = new CommonActivityInitParams();
        SMGParams params = new SMGParams(commonAppInitParams,commonActivityInitParams);
        // The activity parameters are passed as a freshly built default object.
        SMGameAPI.getInstance().onApplicationCreate(this, params);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Checked before the increment, so only the first activity to start after the app
                // was in the background can trigger the splash. If the app was backgrounded at t
                // and returns at t+3000, there is no splash; at t+6000, there is.
                if (activityCount == 0) {
                    //回到前台
                    if (System.currentTimeMillis() - backgroundTime > 5000){
                        gameActivity.get().loadSplash();
                    }
                }
                activityCount++;
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // When the last started activity stops, the count reaches zero and the moment is
                // recorded for the next foreground check.
                activityCount--;
                if (activityCount == 0) {
                    //进入后台
                    backgroundTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }
}
