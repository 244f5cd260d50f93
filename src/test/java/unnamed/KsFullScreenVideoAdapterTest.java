package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean.PositionConfigItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KsFullScreenVideoAdapterTest {
    static class Log extends AdListener {
        final List<String> calls = new ArrayList<>();

        @Override public void onAdLoaded() { calls.add("loaded"); }
        @Override public void onAdFailed(String msg) { calls.add("failed"); }
        @Override public void onAdShowed() { calls.add("showed"); }
        @Override public void onVideoFinished() { calls.add("finished"); }
        @Override public void onPageDismissed() { calls.add("dismissed"); }
        @Override public void onAdClosed() { calls.add("closed"); }
    }

    @Test
    public void loadReachesLoadedAndShowPlaysToItsEndThenCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Log log = new Log();
        KsFullScreenVideoAdapter adapter = new KsFullScreenVideoAdapter(activity, new DefaultAdSource(),
                new PositionConfigItem(1, "pos", "1001"), log, new AdConfig(), "");

        adapter.showAd(activity); // nothing loaded yet: no show
        adapter.loadAd();
        assertEquals(List.of(), log.calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded"), log.calls);

        adapter.showAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "showed", "finished", "dismissed", "closed"), log.calls);
    }
}
