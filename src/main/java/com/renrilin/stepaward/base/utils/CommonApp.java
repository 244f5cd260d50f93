package com.renrilin.stepaward.base.utils;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$accountManager;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$business;
import com.alibaba.android.arouter.routes.ARouter$$Group$$function;
import com.alibaba.android.arouter.routes.ARouter$$Group$$functionManager;
import com.alibaba.android.arouter.routes.ARouter$$Group$$hotStart;
import com.alibaba.android.arouter.routes.ARouter$$Group$$main;
import com.alibaba.android.arouter.routes.ARouter$$Group$$shortcut;
import com.alibaba.android.arouter.routes.ARouter$$Group$$song;
import com.alibaba.android.arouter.routes.ARouter$$Group$$toollaunch;
import com.alibaba.android.arouter.routes.ARouter$$Group$$wallpaper;
import com.alibaba.android.arouter.routes.ARouter$$Group$$widget;
import com.alibaba.android.arouter.routes.ARouter$$Root$$variant_red169212;
import com.blankj.utilcode.util.Utils;
import com.renrilin.stepaward.R;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.common.base.services.SceneAdService;

import unnamed.ServiceRouter;

/**
 * The app's Application: sets up utilcode, ARouter and Sensors Data (its server is the setting
 * analytics_server_url). ARouter finds route tables by scanning the APK's dex files; there are
 * none to scan here, so the route groups (and the groups that the root table names) are registered
 * through ARouter's public LogisticsCenter.addRouteGroupDynamic, under the group names of their
 * paths. ARouter has no public way to register the providers index (ARouter$$Providers$$*) or the
 * interceptors index (ARouter$$Interceptors$$main): providers answer by path through their groups,
 * interceptors are not loaded.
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
        // ARouter's own group first: init looks its interceptor service up there.
        addGroup("arouter", new ARouter$$Group$$arouter());
        ARouter.init(this);
        addGroup("accountManager", new ARouter$$Group$$accountManager());
        addGroup("app", new ARouter$$Group$$app());
        addGroup("business", new ARouter$$Group$$business());
        addGroup("function", new ARouter$$Group$$function());
        addGroup("functionManager", new ARouter$$Group$$functionManager());
        addGroup("hotStart", new ARouter$$Group$$hotStart());
        addGroup("main", new ARouter$$Group$$main());
        addGroup("shortcut", new ARouter$$Group$$shortcut());
        addGroup("song", new ARouter$$Group$$song());
        addGroup("toollaunch", new ARouter$$Group$$toollaunch());
        addGroup("wallpaper", new ARouter$$Group$$wallpaper());
        addGroup("widget", new ARouter$$Group$$widget());
        Map<String, Class<? extends IRouteGroup>> roots = new HashMap<>();
        new ARouter$$Root$$variant_red169212().loadInto(roots);
        for (Map.Entry<String, Class<? extends IRouteGroup>> root : roots.entrySet()) {
            try {
                addGroup(root.getKey(), root.getValue().getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
        ServiceRouter.register(IModuleSceneAdService.class, new SceneAdService());
        SensorsDataAPI.startWithConfigOptions(this, new SAConfigOptions(getString(R.string.analytics_server_url)));
    }

    private static void addGroup(String name, IRouteGroup group) {
        try {
            LogisticsCenter.addRouteGroupDynamic(name, group);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
