package com.renrilin.stepaward.base.utils;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$accountManager;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.alibaba.android.arouter.routes.ARouter$$Group$$business;
import com.alibaba.android.arouter.routes.ARouter$$Group$$function;
import com.alibaba.android.arouter.routes.ARouter$$Group$$functionManager;
import com.alibaba.android.arouter.routes.ARouter$$Group$$hotStart;
import com.alibaba.android.arouter.routes.ARouter$$Group$$main;
import com.alibaba.android.arouter.routes.ARouter$$Group$$shortcut;
import com.alibaba.android.arouter.routes.ARouter$$Group$$song;
import com.alibaba.android.arouter.routes.ARouter$$Group$$teleprompter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$toollaunch;
import com.alibaba.android.arouter.routes.ARouter$$Group$$wallpaper;
import com.alibaba.android.arouter.routes.ARouter$$Group$$widget;
import com.blankj.utilcode.util.Utils;
import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.common.base.services.SceneAdService;

import unnamed.ServiceRouter;

/**
 * The app's Application: sets up utilcode and ARouter. ARouter finds route tables by scanning the
 * APK's dex files; there are none to scan here, so the route groups are registered through
 * ARouter's public addRouteGroup. ARouter has no public way to register the providers index
 * (ARouter$$Providers$$*), the interceptors index (ARouter$$Interceptors$$main) or a root
 * (ARouter$$Root$$*): providers answer by path through their groups, interceptors are not loaded.
 * The ad SDK's service, which its own providers index would give, is registered with ServiceRouter.
 */
public class CommonApp extends Application {
    private static CommonApp instance;

    public static CommonApp getInstance() {
        return instance;
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        ARouter.init(this);
        ARouter router = ARouter.getInstance();
        router.addRouteGroup(new ARouter$$Group$$accountManager());
        router.addRouteGroup(new ARouter$$Group$$app());
        router.addRouteGroup(new ARouter$$Group$$business());
        router.addRouteGroup(new ARouter$$Group$$function());
        router.addRouteGroup(new ARouter$$Group$$functionManager());
        router.addRouteGroup(new ARouter$$Group$$hotStart());
        router.addRouteGroup(new ARouter$$Group$$main());
        router.addRouteGroup(new ARouter$$Group$$shortcut());
        router.addRouteGroup(new ARouter$$Group$$song());
        router.addRouteGroup(new ARouter$$Group$$teleprompter());
        router.addRouteGroup(new ARouter$$Group$$toollaunch());
        router.addRouteGroup(new ARouter$$Group$$wallpaper());
        router.addRouteGroup(new ARouter$$Group$$widget());
        ServiceRouter.register(IModuleSceneAdService.class, new SceneAdService());
    }
}
