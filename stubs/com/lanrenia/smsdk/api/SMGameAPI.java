// Replacement for the game SDK, which no registry serves. The device id, screen size, clipboard,
// channel, installed apps and in-app WebView do the real work. The services it wraps are not rebuilt:
// ads and analytics are logged, and WeChat sign-in, which can't be had here, answers as a guest
// whose openid is this device's id.
package com.lanrenia.smsdk.api;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lanrenia.smsdk.api.callback.LoginCallback;
import com.lanrenia.smsdk.api.params.CommonAppInitParams;
import com.lanrenia.smsdk.api.params.SMGParams;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SMGameAPI {
    private static final String TAG = "SMGameAPI";
    private static final SMGameAPI INSTANCE = new SMGameAPI();

    public static SMGameAPI getInstance() {
        return INSTANCE;
    }

    public void onApplicationCreate(Application application, SMGParams params) {
        CommonAppInitParams p = params.appParams;
        Log.i(TAG, "init: flow " + p.toponFlowPlacementId + " " + p.toponFlowPlacementExpectWpx + "x"
                + p.toponFlowPlacementExpectHpx + ", banner " + p.toponBannerPlacementId
                + ", interstitial " + p.toponInterstitialPlacementId + ", reward " + p.toponRewardPlacementId
                + ", full video " + p.topon_interstitialVideoAdCodeId);
    }

    public String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public int getDeviceWidthPx() {
        return ScreenUtils.getScreenWidth();
    }

    public int getDeviceHeightPx() {
        return ScreenUtils.getScreenHeight();
    }

    public void setClipboardData(Activity activity, String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public void wechatLogin(Activity activity, LoginCallback callback) {
        Map<String, String> user = new HashMap<>();
        user.put("openid", getDeviceId(activity));
        user.put("nickname", "Guest");
        callback.LoginSuccess(user);
    }

    public String getChannel(Activity activity) {
        return MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL");
    }

    public void showAd(Activity activity, int type) {
        Log.i(TAG, "showAd " + type);
    }

    public void closeAd(Activity activity, int type) {
        Log.i(TAG, "closeAd " + type);
    }

    public void showSplash(Activity activity, String placementId) {
        Log.i(TAG, "showSplash " + placementId);
    }

    public void umengEvent(Context context, String event) {
        Log.i(TAG, "event " + event);
    }

    public void umengCustomEventJson(Context context, String event, String json) {
        try {
            JSONObject object = new JSONObject(json);
            Map<String, Object> attributes = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                attributes.put(key, object.get(key));
            }
            Log.i(TAG, "event " + event + " " + attributes);
        } catch (JSONException e) {
            Log.e(TAG, "event " + event + ": attributes are no JSON object: " + json, e);
        }
    }

    public void openAppIfExist(Activity activity, String packageName) {
        if (AppUtils.isAppInstalled(packageName)) {
            AppUtils.launchApp(packageName);
        }
    }

    public void openWebView(Activity activity, String url) {
        WebView webView = new WebView(activity);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(webView);
        dialog.show();
    }

    public String isExistsApps(String packageName) {
        return String.valueOf(AppUtils.isAppInstalled(packageName));
    }
}
