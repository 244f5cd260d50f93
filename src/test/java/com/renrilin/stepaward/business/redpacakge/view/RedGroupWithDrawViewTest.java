package com.renrilin.stepaward.business.redpacakge.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilin.stepaward.business.R;
import com.renrilin.stepaward.business.bean.RedGroupWithDrawListInfo;
import com.renrilin.stepaward.business.bean.RedGroupWithDrawListInfoTest;
import com.renrilin.stepaward.business.redpacakge.RedGroupTaskViewModel;
import com.renrilin.stepaward.business.redpacakge.RedGroupWithTaskActivity;

import java.time.Duration;

import kotlin.Unit;

import unnamed.AdManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RedGroupWithDrawViewTest {

    private ActivityController<RedGroupWithTaskActivity> screen;

    /** The screen as RedGroupWithTaskActivity.start opens it from another activity. */
    RedGroupWithTaskActivity startScreen() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RedGroupWithTaskActivity.start(caller, "L0");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        screen = Robolectric.buildActivity(RedGroupWithTaskActivity.class, intent).setup();
        return screen.get();
    }

    /** Closing the screen stops the list's five-minute countdown (onDestroy), so no timer outlives the test. */
    @After
    public void closeScreen() {
        screen.destroy();
    }

    /** A list as the server answers it: reward count, limit, cash and levels L0, L1, ... of these amounts. */
    static RedGroupWithDrawListInfo list(int total, int limit, double cash, double... moneys) {
        RedGroupWithDrawListInfo info = RedGroupWithDrawListInfoTest.info(total, limit, moneys);
        RedGroupWithDrawListInfo.CoinInfoBean coin = new RedGroupWithDrawListInfo.CoinInfoBean();
        coin.setCash(cash);
        info.setCoinInfo(coin);
        return info;
    }

    /** Hands the list over as the view model's load callback does: the view is shown, then the list is posted. */
    static void deliver(RedGroupWithTaskActivity activity, RedGroupWithDrawListInfo info) {
        new ViewModelProvider(activity).get(RedGroupTaskViewModel.class).getWithDrawListRef().setValue(info);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static int shownImage(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void levelsShowSelectAndQuickWithdraw() throws InterruptedException {
        RedGroupWithTaskActivity activity = startScreen();
        RedGroupWithDrawView view = activity.findViewById(R.id.red_group_task_view);
        Object[] called = new Object[2];
        RedGroupWithDrawListInfo info = list(2, 8, 3.5, 0.15, 5, 10, 20);
        view.showView(activity, info, (money, level) -> {
            called[0] = money;
            called[1] = level;
            return Unit.INSTANCE;
        });
        deliver(activity, info);

        assertEquals(View.VISIBLE, view.getVisibility());
        RecyclerView rv = view.findViewById(R.id.rv_red_group_withdraw_list);
        assertEquals(4, rv.getChildCount());
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.rl_selected).getVisibility());
        assertEquals(View.INVISIBLE, rv.getChildAt(0).findViewById(R.id.rl_unselected).getVisibility());
        assertEquals(View.INVISIBLE, rv.getChildAt(1).findViewById(R.id.rl_selected).getVisibility());
        assertEquals("5", ((TextView) rv.getChildAt(1).findViewById(R.id.item_tv_money)).getText().toString());
        assertEquals("3.5", ((TextView) view.findViewById(R.id.tv_total_money)).getText().toString());
        // bindRewardInfo sets the bar (and, on the first level, starts the timer), then stops at its hidden colour
        // strings (Color.parseColor(""), caught by the view): the tip texts and its tip images are not reached.
        ProgressBar bar = view.findViewById(R.id.pb_progress);
        assertEquals(8, bar.getMax());
        assertEquals(2, bar.getProgress());
        // the first level starts the five-minute countdown (ticks come from a background dispatcher)
        TextView timer = view.findViewById(R.id.tv_timer);
        for (int i = 0; i < 30 && timer.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("05:00", timer.getText().toString());

        // a tap on the 10 level selects it; the click's own lines turn the tips to "not enough", the bar goes to cash against 10
        rv.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, rv.getChildAt(2).findViewById(R.id.rl_selected).getVisibility());
        assertEquals(View.INVISIBLE, rv.getChildAt(0).findViewById(R.id.rl_selected).getVisibility());
        assertEquals(R.drawable.withdraw_buzu, shownImage(view.findViewById(R.id.iv_tip)));
        assertEquals(R.drawable.withdraw_tips2, shownImage(view.findViewById(R.id.iv_add_tip)));
        assertEquals(10, bar.getMax());
        assertEquals(3, bar.getProgress());
        // back on the small level: the five-minute tips
        rv.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(R.drawable.withdraw_5min, shownImage(view.findViewById(R.id.iv_tip)));
        assertEquals(R.drawable.withdraw_tips, shownImage(view.findViewById(R.id.iv_add_tip)));
        // a newer list from the view model: a tap binds it, not the list first shown
        deliver(activity, list(6, 8, 3.5, 0.15, 5, 10, 20));
        rv.getChildAt(0).performClick();
        assertEquals(6, bar.getProgress());

        assertNull(called[0]);
        view.findViewById(R.id.btn_quick_withdraw).performClick();
        assertEquals(0.15, (Double) called[0], 0);
        assertEquals("L0", called[1]);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void reloadedAdAfterTheFirstFailedHidesTheLoadingAndFinishes() {
        RedGroupWithTaskActivity activity = startScreen();
        RedGroupWithDrawView view = activity.findViewById(R.id.red_group_task_view);
        RedGroupWithDrawListInfo info = list(2, 8, 3.5, 0.15, 5, 10, 20);
        view.showView(activity, info, (money, level) -> Unit.INSTANCE);
        AdManager.currentHandler().destroy(); // the first ad never comes
        deliver(activity, info);

        view.findViewById(R.id.btn_withdraw).performClick();
        View loading = view.findViewById(R.id.layout_ad_loading);
        View reload = loading.findViewById(R.id.ic_btn_reload_ad);
        assertEquals(View.GONE, reload.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the progress runs out: the reload button
        assertEquals(View.VISIBLE, reload.getVisibility());
        reload.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the reloaded ad shows, then closes
        assertEquals(View.GONE, loading.getVisibility());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resultViewShowsRewardProgressThenStopsAtHiddenColours() {
        RedGroupWithTaskActivity activity = startScreen();
        RedGroupWithDrawResultView view = activity.findViewById(R.id.red_group_with_draw_result_view);
        // The progress text's colours are hidden strings (""), which Color.parseColor rejects, so showRewardView
        // stops there: the status (under/over the limit), the withdraw button and the countdown are not reached.
        assertThrows(StringIndexOutOfBoundsException.class, () -> view.showRewardView(false, activity,
                list(3, 10, 3.5, 0.15, 5, 10), 0.15, "L0", ok -> Unit.INSTANCE));
        assertEquals(View.VISIBLE, view.getVisibility());
        ProgressBar bar = view.findViewById(R.id.pb_reward);
        assertEquals(10, bar.getMax());
        assertEquals(3, bar.getProgress());
    }
}
