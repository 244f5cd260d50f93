package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    static class Log extends AdListener {
        final List<String> calls = new ArrayList<>();

        @Override public void onAdLoaded() { calls.add("loaded"); }
        @Override public void onAdFailed(String msg) { calls.add("failed"); }
        @Override public void onAdShowed() { calls.add("showed"); }
        @Override public void onAdClosed() { calls.add("closed"); }
        @Override public void onAdRewarded() { calls.add("rewarded"); }
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void showOrLoadShowsTheFirstAdThenClosesAtOnceWhilePolicyWaits() {
        ShadowLooper.idleMainLooper(1, TimeUnit.DAYS); // past any earlier ad of the policy
        AdManager manager = new AdManager();
        Log log = new Log();
        manager.setAdListener(log);

        manager.showOrLoad(activity); // policy on: the first ad loads, shows, then closes
        assertEquals(List.of(), log.calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("closed"), log.calls);

        manager.showOrLoad(activity); // policy off (within its gap): closed at once
        assertEquals(List.of("closed", "closed"), log.calls);
    }

    @Test
    public void sharedShowWaitsForThePreloadAndKeepsTheAdInfo() {
        AdManager.preload(activity, "pos-a");
        Log log = new Log();
        AdManager.show(activity, log);
        assertEquals(List.of(), log.calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "showed", "closed"), log.calls);
        assertNotNull(AdManager.currentHandler().getAdCallback().getAdId());
        assertEquals("pos-a", AdManager.currentHandler().getAdCallback().getSourceId());

        AdManager.show(activity, log); // loaded already: shows at once, later callbacks only
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "showed", "closed", "showed", "closed"), log.calls);
    }
}
