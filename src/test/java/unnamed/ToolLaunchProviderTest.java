package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import stub.backend.BackendServer;

/** requestIfStale: asks the server only when the last answer is older than 15 s; a failure answers true. */
@RunWith(RobolectricTestRunner.class)
public class ToolLaunchProviderTest {
    private BackendServer server;
    private final List<Boolean> answers = new ArrayList<>();

    @Before
    public void setUp() {
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
        ActivityChannelInfo.setToolLaunchOpen(false);
    }

    private void ask(IToolLaunchService service) {
        service.requestIfStale(open -> {
            answers.add(open);
            return Unit.INSTANCE;
        });
    }

    private static void answered(long agoMillis, boolean open) {
        new ToolLaunchProvider.ToolLaunchCallback(TimeUtils.getNowMills() - agoMillis, o -> Unit.INSTANCE).onSuccess(open);
    }

    @Test
    public void freshAnswerIsReusedStaleOneAsksAndFailureAnswersTrue() throws Exception {
        IToolLaunchService service = (IToolLaunchService)
                ARouter.getInstance().build("/toollaunch/provider/ToolLaunchService").navigation();
        // A successful answer "closed" 14.9 s ago is still fresh: no request.
        answered(14_900, false);
        assertEquals(false, ActivityChannelInfo.isToolLaunchOpen());
        ask(service);
        assertEquals(List.of(false), answers);

        // One answered 15.001 s ago is stale: the server is asked.
        answered(15_001, false);
        ask(service);
        assertEquals(1, answers.size());
        // The stand-in server answers the hidden tool-launch path with an error.
        for (int i = 0; i < 100 && answers.size() < 2; i++) {
            Thread.sleep(50);
            ShadowLooper.shadowMainLooper().idle();
        }
        assertEquals(List.of(false, true), answers);
        assertTrue(ActivityChannelInfo.isToolLaunchOpen());
        assertTrue(ActivityChannelInfo.isRestricted());
    }
}
