/*
 * Robolectric tests that start the app and its launcher activity from the manifest, then make the
 * static Advert calls the way the game does. They check the results through the log lines of the
 * SDK and bridge stubs, the activity's content frame, started intents, the clipboard, dialogs,
 * preferences and files. launch() gives each test a fresh, resumed activity. Small helpers read a
 * log tag, the frame, and the next started intent, and install() fakes a launchable app. Work that
 * the calls post to the UI or GL thread runs only when a test idles the main looper, so several
 * tests check the state both before and after that.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UtilsFileProvider;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.concurrent.FutureTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The app and its launcher activity, started by Robolectric from the manifest; the game's calls as the engine's bridge makes them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppTest {
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void launch() {
        // If the manifest's launcher stops resolving to AppActivity, every test fails here rather
        // than later in a misleading way.
        Intent launcher = GameApplication.getInstance().getPackageManager().getLaunchIntentForPackage("com.a7477.gamezgbh");
        assertEquals(AppActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so the background view and
        // the splash call are already in place when each test begins.
        controller = Robolectric.buildActivity(AppActivity.class, launcher).setup();
        activity = controller.get();
        // as a device does from the manifest; it hands utilcode this test's app
        Robolectric.buildContentProvider(UtilsFileProvider.class).create();
    }

    /**
     * Joins every message under the tag, one per line, with "E " in front of error entries;
     * channelEventsAndAttributes matches on that prefix.
     */
    private static String log(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.type == Log.ERROR ? "E " : "").append(item.msg).append('\n');
        }
        return text.toString();
    }

    private ViewGroup frame() {
        // The content view's first child is the FrameLayout that Cocos2dxActivity sets as its
        // content, so the child count here tracks the background image.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void install(String packageName) {
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        // A package counts as installed and launchable only with an activity plus a MAIN/LAUNCHER
        // filter, so both are registered.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private Intent nextStarted() {
        // Each call takes the intent off the queue, and the call gives null once no intent is
        // left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startRegistersActivityShowsBackgroundAndSplash() {
        assertEquals(activity, GameApplication.getInstance().getGameActivity());
        assertEquals(1, frame().getChildCount());
        String sdk = log("SMGameAPI");
        // The init line is logged from application start-up, before any activity exists, with the
        // placeholder ids and a 1080x810 flow size.
        assertTrue(sdk, sdk.contains("init: flow YOUR_FLOW_PLACEMENT_ID 1080x810, banner YOUR_BANNER_PLACEMENT_ID"));
        assertTrue(sdk, sdk.contains("showSplash YOUR_SPLASH_PLACEMENT_ID"));
    }

    @Test
    public void splashAgainOnlyAfterMoreThanFiveSecondsInBackground() throws InterruptedException {
        controller.stop();
        // The splash from launch is cleared here, so any showSplash found later must come from a
        // restart.
        ShadowLog.clear();
        controller.restart();
        assertFalse(log("SMGameAPI").contains("showSplash"));
        controller.stop();
        // 5100 ms clears the five-second threshold with a small margin. The first restart came at
        // once, so it must not show a splash.
        Thread.sleep(5100);
        controller.restart();
        assertTrue(log("SMGameAPI").contains("showSplash YOUR_SPLASH_PLACEMENT_ID"));
    }

    @Test
    public void adCallsAndCloseBgRunOnUiThread() throws Exception {
        // The calls run on a separate thread, like the engine's game thread, and each returns 123
        // at once.
        FutureTask<int[]> gameThread = new FutureTask<>(
                () -> new int[] {Advert.showAd(3), Advert.closeAd(4), Advert.closeBg("bg.png")});
        new Thread(gameThread).start();
        assertArrayEquals(new int[] {123, 123, 123}, gameThread.get());
        // Before the main looper is idled, no ad line has been logged and the background is still
        // in the frame. This proves the calls only post their work.
        assertFalse(log("SMGameAPI").contains("Ad "));
        assertEquals(1, frame().getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, both calls appear in the order they were made, and the background has been
        // removed.
        assertTrue(log("SMGameAPI").contains("showAd 3\ncloseAd 4\n"));
        assertEquals(0, frame().getChildCount());
    }

    @Test
    public void killSystemGoesHomeAndExits() {
        // The manager turns System.exit into an exception so the test JVM survives. The empty
        // checkPermission allows everything else, including clearing the manager again in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Advert.killSystem(0);
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // The home intent must have been started before the exit was attempted.
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void deviceIdAndScreenSize() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "5a7f09c1");
        assertEquals("5a7f09c1", Advert.getDeviceId("num"));
        // The qualifiers give 360x640 dp at xxhdpi, a factor of 3, so the expected sizes are
        // 360*3=1080 and 640*3=1920.
        assertEquals(1080, Advert.getDeviceWidth(0));
        assertEquals(1920, Advert.getDeviceHeight(0));
    }

    @Test
    public void setClipboardData() {
        assertTrue(Advert.setClipboardData("invite 42"));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void wechatLoginEmitsEscapedUserOnGlThread() {
        // The SDK stub uses this id as the WeChat openid, so the quote and backslash exercise the
        // escaping of the emitted script.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "it's\\id");
        assertEquals("WeChat successfully", Advert.wechatLogin("wx1"));
        // Nothing is evaluated until the main looper runs, because the stub's runOnGLThread posts
        // to it.
        assertEquals("", log("Cocos2dxJavascriptJavaBridge"));
        shadowOf(Looper.getMainLooper()).idle();
        String script = log("Cocos2dxJavascriptJavaBridge");
        assertTrue(script, script.startsWith("cc.game.emit('BindSuccess','{"));
        // The raw it's\id becomes it's\\id in JSON. The single-quoted JS string then escapes both
        // again, giving it\'s\\\\id in the logged script.
        assertTrue(script, script.contains("\"openid\":\"it\\'s\\\\\\\\id\""));
    }

    @Test
    public void channelEventsAndAttributes() {
        assertEquals("num", Advert.getChannel("x"));
        assertEquals(999, Advert.event("start"));
        assertEquals(999, Advert.attributes("level", "{\"stage\":3}"));
        Advert.attributes("level", "stage 3");
        // The endsWith check pins down the order. First the plain event, then the parsed attribute
        // map, then the error for text that is not JSON.
        assertTrue(log("SMGameAPI").endsWith("event start\nevent level {stage=3}\nE event level: attributes are no JSON object: stage 3\n"));
    }

    @Test
    public void openWechatAndIsAppsExistsFollowInstalledApps() {
        assertEquals("false", Advert.isAppsExists("com.tencent.mm"));
        Advert.openWechat(0);
        // With WeChat absent, openWechat starts nothing.
        assertNull(nextStarted());
        install("com.tencent.mm");
        assertEquals("true", Advert.isAppsExists("com.tencent.mm"));
        Advert.openWechat(0);
        assertEquals("com.tencent.mm", nextStarted().getComponent().getPackageName());
    }

    @Test
    public void openInnerWebUrlShowsWebView() {
        Advert.openInnerWebUrl("https://example.com/rules");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // Robolectric's WebView shadow records the URL without loading it, and the WebView is the
        // first child of the dialog's content.
        assertEquals("https://example.com/rules", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void downloadApkLaunchesInstalledGameOrDownloadsAndInstalls() throws Exception {
        File dir = activity.getExternalFilesDir("apks");
        File source = new File(activity.getCacheDir(), "served.apk");
        Files.write(source.toPath(), new byte[] {'P', 'K', 3, 4});
        install("com.game.installed");
        // For an installed package the call returns 10086 and launches that app instead of
        // downloading. The later check that a.apk does not exist confirms that no file was
        // written.
        assertEquals(10086, Advert.downloadApk(source.toURI().toString(), dir.getPath(), "a.apk", "com.game.installed"));
        assertEquals("com.game.installed", nextStarted().getComponent().getPackageName());

        Advert.downloadApk(source.toURI().toString(), dir.getPath(), "b.apk", "com.game.other");
        Intent install = null;
        // The download runs on a background thread and posts the install to the UI thread, so the
        // loop idles the main looper for up to 5 s until an intent appears.
        for (long end = System.currentTimeMillis() + 5000; install == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            install = nextStarted();
        }
        assertFalse(new File(dir, "a.apk").exists());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith(dir.getPath() + "/b.apk"));
        // The file: URI is copied byte for byte, so the saved APK must match the four source
        // bytes.
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(new File(dir, "b.apk").toPath()));
    }

    @Test
    public void versionNameAndAppsInfo() {
        assertEquals("1.0.1", Advert.getVersionName(1));
        assertEquals("666", Advert.saveAppsInfo("[{\"pkg\":\"a\"}]"));
        // SPUtils can only find the app's preferences because launch() created UtilsFileProvider.
        assertEquals("[{\"pkg\":\"a\"}]", SPUtils.getInstance().getString("AppsInfo"));
    }
}
