// Stand-in for Umeng share's com.umeng.socialize.utils.ContextUtil (not served): gives the application context.
package com.umeng.socialize.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class ContextUtil {
    public static Context getContext() {
        return Utils.getApp();
    }
}
