package com.renrilin.stepaward.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.midaza.shortvideo.greathit.activity.AboutActivity;
import com.renrilin.stepaward.module.fragment.TeleprompterFragment;
import com.renrilin.stepaward.module.main.MainActivity;
import com.velnotix.fragment.TeleprompterRecordsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AccountServiceProvider;
import unnamed.AppModuleProvider;
import unnamed.BridgeWallpaperProvider;
import unnamed.BusinessModuleProvider;
import unnamed.FunctionDepotProvider;
import unnamed.HotStartProvider;
import unnamed.LimitManagerProvider;
import unnamed.MainModuleProvider;
import unnamed.ShortCutProvider;
import unnamed.SongAnswerProvider;
import unnamed.ToolLaunchProvider;
import unnamed.WidgetProvider;

/** The start sets the app up: the first commit's route tables answer through ARouter. */
@RunWith(RobolectricTestRunner.class)
public class CommonAppTest {

    private static Object nav(String path) {
        return ARouter.getInstance().build(path).navigation();
    }

    @Test
    public void appIsCommonAppAndTeleprompterPathsGiveTheFragments() {
        assertSame(ApplicationProvider.getApplicationContext(), CommonApp.getInstance());
        assertTrue(nav("/teleprompter/TeleprompterFragment") instanceof TeleprompterFragment);
        assertTrue(nav("/teleprompter/TeleprompterRecordsFragment") instanceof TeleprompterRecordsFragment);
    }

    @Test
    public void providerPathsGiveTheProviders() {
        Object[][] routes = {
                {"/accountManager/IAccountService", AccountServiceProvider.class},
                {"/app/IModuleAppService", AppModuleProvider.class},
                {"/business/IModuleBusinessService", BusinessModuleProvider.class},
                {"/function/FunctionDepotService", FunctionDepotProvider.class},
                {"/functionManager/LimitManagerService", LimitManagerProvider.class},
                {"/hotStart/HotStartService", HotStartProvider.class},
                {"/main/IModuleMainService", MainModuleProvider.class},
                {"/shortcut/ShortCutService", ShortCutProvider.class},
                {"/song/IModuleSongAnswer", SongAnswerProvider.class},
                {"/toollaunch/provider/ToolLaunchService", ToolLaunchProvider.class},
                {"/wallpaper/IModuleBridgeWallService", BridgeWallpaperProvider.class},
                {"/widget/IModuleWidgetService", WidgetProvider.class},
        };
        for (Object[] route : routes) {
            assertEquals((String) route[0], route[1], nav((String) route[0]).getClass());
        }
    }

    @Test
    public void mainGroupPathsOpenTheMainAndAboutPages() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/main/MainPage").navigation(app);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        ARouter.getInstance().build("/main/AboutusPage").navigation(app);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(AboutActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
