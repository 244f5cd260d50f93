package com.renrilin.stepaward.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.renrilin.stepaward.R;
import com.velnotix.fragment.TeleprompterRecordsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

/** MainActivity's tabs: the extras choose the tab, the chosen tab is coloured and loses its red point. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer server;
    private MainActivity activity;

    @Before
    public void setUp() {
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void start(Intent intent) {
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private View tab(int i) {
        return ((LinearLayout) activity.findViewById(R.id.ll_tabs)).getChildAt(i);
    }

    private void assertSelected(int selected) {
        ViewPager pager = activity.findViewById(R.id.vp_main);
        assertEquals(selected, pager.getCurrentItem());
        int on = ContextCompat.getColor(activity, R.color.main_tab_color_selected);
        int off = ContextCompat.getColor(activity, R.color.main_tab_color_normal);
        for (int i = 0; i < 4; i++) {
            TextView title = tab(i).findViewById(R.id.tv_tab_title);
            assertEquals("tab " + i, i == selected ? on : off, title.getCurrentTextColor());
        }
        assertEquals(View.GONE, tab(selected).findViewById(R.id.v_red_point).getVisibility());
    }

    private boolean redPoint(int i) {
        return tab(i).findViewById(R.id.v_red_point).getVisibility() == View.VISIBLE;
    }

    @Test
    public void firstTabByDefaultAndTabClickSwitches() {
        start(new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class));
        assertSelected(0);
        assertTrue(redPoint(1) && redPoint(2) && redPoint(3));
        TeleprompterRecordsFragment records = (TeleprompterRecordsFragment) activity.getSupportFragmentManager().getFragments().get(1);
        assertFalse(records.getUserVisibleHint());

        tab(1).performClick();
        assertSelected(1);
        assertTrue(records.getUserVisibleHint());
        tab(0).performClick();
        assertSelected(0);
        assertFalse(redPoint(1));
        assertTrue(redPoint(2) && redPoint(3));
    }

    @Test
    public void extrasChooseTheTab() {
        Intent byId = new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class).putExtra("tabId", 3);
        start(byId);
        assertSelected(3);
        assertTrue(redPoint(0));
        String title = activity.getString(R.string.main_tab_scoreboard);
        start(new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class).putExtra("tabName", title));
        assertSelected(2);
    }
}
