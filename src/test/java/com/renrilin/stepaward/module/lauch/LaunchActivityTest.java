package com.renrilin.stepaward.module.lauch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.renrilin.stepaward.module.fragment.BasketballScoreboardFragment;
import com.renrilin.stepaward.module.fragment.RedEnvelopeReminderFragment;
import com.renrilin.stepaward.module.fragment.TeleprompterFragment;
import com.renrilin.stepaward.module.main.MainActivity;
import com.renrilin.stepaward.module.notify.material.MaterialNotification;
import com.velnotix.fragment.TeleprompterRecordsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.backend.BackendServer;
import unnamed.LaunchAdInvoker;

/** The app starts from its launcher to the main screen, which shows the app's fragments. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void launcherPostsTheNotificationAndOpensMainWhichShowsTheFragments() {
        MaterialNotification.isShown = false; // static state other tests may leave set
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        assertTrue(launcher.isFinishing());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            assertTrue(f.isResumed() && f.getView() != null && f.getView().isAttachedToWindow());
            shown.add(f.getClass());
        }
        assertEquals(Arrays.asList(TeleprompterFragment.class, TeleprompterRecordsFragment.class,
                BasketballScoreboardFragment.class, RedEnvelopeReminderFragment.class), shown);
    }

    @Test
    public void launchAdInvokerCallsBackTheLaunchAdActivity() {
        LaunchAdActivity activity = Robolectric.buildActivity(LaunchAdActivity.class).setup().get();
        new LaunchAdInvoker(activity).invoke();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
