/*
 * Holds app-wide launch and ad status in static fields that every caller shares, with no
 * synchronization, and routes from an activity to another screen through ARouter.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

public class LaunchState {
    public static String launchTag =StringDecryptor.decode("");
    public static int launchCount = 0;

    public static boolean adReady = false;
    public static boolean adClicked = false;
    public static boolean adLoading = false;
    public static boolean adShown = false;

    /**
     * Wall-clock milliseconds of the last markLaunch call; stays 0 until it first runs.
     */
    public static long lastLaunchTime = 0L;

    public static void markLaunch() {
        lastLaunchTime = System.currentTimeMillis();
    }

    // Clears the shown flag whatever the other flags are
    public static void resetAdState() {
        if (adShown && adLoading && adReady) {
            adShown = false;
        }
        adShown = false;
    }

    /**
     * Sends two string extras with the route, the second being the calling activity's local class
     * name, then starts navigation.
     */
    public static void navigateFrom(Activity from) {
        ARouter.getInstance()
                .build(StringDecryptor.decode(""))//跳Activity
                .withString(StringDecryptor.decode(""), StringDecryptor.decode(""))
                // 设置来源参数
                .withString(StringDecryptor.decode(""), from.getLocalClassName())
                // 来源Activity类名
                .navigation();
        String tag = LaunchState.launchTag + StringDecryptor.decode("");
    }



}
