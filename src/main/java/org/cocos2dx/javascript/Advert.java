/*
 * Static entry points that forward game requests to SMGameAPI, to the current AppActivity or to
 * utility libraries, and return fixed values that never depend on whether the work succeeded.
 * Every call reaches the activity through GameApplication.getInstance(), so the application must
 * have registered it first. Work that touches the activity is posted to the UI thread, while the
 * login result, which arrives later, is handed to the GL thread and pushed back to the script side
 * with evalString as a BindSuccess event.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lanrenia.smsdk.api.SMGameAPI;
import com.lanrenia.smsdk.api.callback.LoginCallback;
import com.zsrun.apkdownloader.ApkDownloaderAPI;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class Advert {
    private static final String TAG = "Advert";

    /**
     * The channel argument is only logged; the id comes from SMGameAPI using the application
     * context.
     */
    public static String getDeviceId(String channel) {
        Log.i(TAG, "getDeviceId:" + channel);

        String deviceId =  SMGameAPI.getInstance().getDeviceId(GameApplication.getInstance());
        Log.i(TAG, "getDeviceId: "+deviceId);

        return deviceId;
    }

    /**
     * The index argument is ignored, and the width comes straight from SMGameAPI.
     */
    public static int getDeviceWidth(int index) {
        int width = SMGameAPI.getInstance().getDeviceWidthPx();
        Log.i(TAG, "getDeviceWidth: "+width);
        return width;
    }

    public static int getDeviceHeight(int index) {
        int height = SMGameAPI.getInstance().getDeviceHeightPx();
        Log.i(TAG, "getDeviceHeight: "+height);
        return height;
    }

    /**
     * Returns true no matter what setClipboardData does.
     */
    public static boolean setClipboardData(String content) {
        Log.i(TAG, "setClipboardData: " + content);
        SMGameAPI.getInstance().setClipboardData(GameApplication.getInstance().getGameActivity(), content);
        return true;
    }

    /**
     * The return comes back at once, before any login result exists; success is reported later
     * through the callback.
     */
    public static String wechatLogin(String wechatAppId) {
        Log.i(TAG, "wechatLogin: " + wechatAppId);
        SMGameAPI.getInstance().wechatLogin(GameApplication.getInstance().getGameActivity(),new LoginCallback() {
            @Override
            public void LoginSuccess(final Map<String, String> map) {
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // The map becomes a JSON object, so each entry is one string field.
                        String jsonString = new JSONObject(map).toString();
                        //打印jsonString字符串
                        Log.i(TAG, "run: " + jsonString);

                        // 转义后放入 JS 单引号字符串
                        String escaped = jsonString.replace("\\", "\\\\").replace("'", "\\'");
                        // Backslashes are doubled before quotes are escaped, so the backslash
                        // added in front of a quote is not doubled again. For example, O'Neil
                        // becomes O\'Neil, which stays inside the single-quoted JS string.
                        Cocos2dxJavascriptJavaBridge.evalString("cc.game.emit('BindSuccess','"+escaped+"');");
                    }
                });
            }

            // Cancel and error send no event, so the script side hears nothing in those cases.
            @Override
            public void loginCancel() {

            }

            @Override
            public void loginError(String s) {

            }
        });
        return "WeChat successfully";
    }

    /**
     * The appChannel argument is only logged.
     */
    public static String getChannel(String appChannel) {
        Log.i(TAG, "getChannel: " + appChannel);
        String channel = SMGameAPI.getInstance().getChannel(GameApplication.getInstance().getGameActivity());
        Log.i(TAG, "getChannel: " + channel);
        return channel;
    }

    /**
     * Returns 123 right after posting, before showAd runs on the UI thread, so the value says
     * nothing about whether an ad appeared.
     */
    public static int showAd(final int type) {
        Log.i(TAG, "showAd: " + type);
        //UI线程执行
        GameApplication.getInstance().getGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameApplication.getInstance().getGameActivity().showAd(type);
            }
        });
        return 123;
    }

    /**
     * The type is passed unchanged to closeAd on the UI thread, and 123 comes back before that
     * runs.
     */
    public static int closeAd(final int type) {
        Log.i(TAG, "closeFlowAd: " + type);
        //UI线程执行
        GameApplication.getInstance().getGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameApplication.getInstance().getGameActivity().closeAd(type);
            }
        });
        return 123;
    }

    public static int event(String event) {
        Log.i(TAG, "umengStatistics: event-->" + event);
        SMGameAPI.getInstance().umengEvent(GameApplication.getInstance().getGameActivity(), event);
        return 999;
    }

    /**
     * The json string is forwarded as is and not parsed here.
     */
    public static int attributes(String event,String json) {
        Log.i(TAG, "umengStatistics: event-->" + event);
        Log.i(TAG, "umengStatistics: json-->" + json);
        SMGameAPI.getInstance().umengCustomEventJson(GameApplication.getInstance().getGameActivity(), event,json);
        return 999;
    }

    /**
     * Unlike showAd, closeBg is called on the caller's thread, and bgImg is only logged.
     */
    public static int closeBg(String bgImg) {
        Log.i(TAG, "closeBg: " + bgImg);
        GameApplication.getInstance().getGameActivity().closeBg();
        return 123;
    }

    /**
     * Does nothing but log and return 666.
     */
    public static int upgrade(int num) {
        Log.i(TAG, "upgrade: " + num);
        return 666;
    }

    /**
     * If gamePackage is already installed, it is launched and nothing is downloaded. Either way
     * 10086 is returned before any download finishes.
     */
    public static int downloadApk(String apkUrl,String savePath,String apkName,String gamePackage) {
        Log.i(TAG, "downloadApk: " + apkUrl);
        Log.i(TAG, "downloadApk: " + savePath);
        Log.i(TAG, "downloadApk: " + apkName);
        boolean isAppExists = AppUtils.isAppInstalled(gamePackage);

        if (isAppExists){
            //apk 存在 直接启动
            AppUtils.launchApp(gamePackage);
        }else {
            ApkDownloaderAPI.download(GameApplication.getInstance().getGameActivity(),apkUrl,savePath,apkName);
        }

        return 10086;
    }

    /**
     * The code argument is ignored; the result is this app's own version name.
     */
    public static String getVersionName(int code) {
        Log.i(TAG, "getVersionName: " + code);
        return AppUtils.getAppVersionName();
    }

    /**
     * Each call overwrites the value stored under the "AppsInfo" key in the default SPUtils
     * storage.
     */
    public static String saveAppsInfo(String info) {
        SPUtils.getInstance().put("AppsInfo",info);
        return "666";
    }

    /**
     * The index argument is ignored, and 1 is returned whether or not the app opened.
     */
    public static int openWechat(int index) {
        SMGameAPI.getInstance().openAppIfExist(GameApplication.getInstance().getGameActivity(), "com.tencent.mm");
        return 1;
    }

    public static int openInnerWebUrl(String url) {
        SMGameAPI.getInstance().openWebView(GameApplication.getInstance().getGameActivity(), url);
        return 1;
    }

    /**
     * On the UI thread it starts the home screen as a new task, then System.exit(0) ends the
     * process. On SDK levels at or below ECLAIR_MR1 nothing happens.
     */
    public static void killSystem(int index) {
        GameApplication.getInstance().getGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    GameApplication.getInstance().getGameActivity().startActivity(startMain);
                    System.exit(0);
                }
            }
        });

    }

    public static String isAppsExists(String packageName) {
        return SMGameAPI.getInstance().isExistsApps(packageName);
    }

    /**
     * The content argument is discarded.
     */
    public static void debugLog(String content) {

    }

}
