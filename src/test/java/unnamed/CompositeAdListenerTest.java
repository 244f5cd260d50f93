package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CompositeAdListenerTest {
    static class Plain extends AdListener {
        final List<String> calls = new ArrayList<>();

        @Override public void onAdLoaded() { calls.add("loaded"); }
        @Override public void onAdFailed(String msg) { calls.add("failed:" + msg); }
        @Override public void onAdClicked() { calls.add("clicked"); }
        @Override public void onAdClosed() { calls.add("closed"); }
        @Override public void onSkippedVideo() { calls.add("skipped"); }
        @Override public void begin() { calls.add("begin"); }
        @Override public void stop() { calls.add("stop"); }
        @Override public void reset() { calls.add("reset"); }
        @Override public void release() { calls.add("release"); }
        @Override public void destroy() { calls.add("destroy"); }
    }

    static class Visitor extends Plain implements AdVisitor {
        @Override public void prepare(AdRequest r) { calls.add("prepare:" + r.getCode()); }
        @Override public void dispatch(AdRequest r) { calls.add("dispatch:" + r.getCode()); }
        @Override public void bind(AdEvent e) { calls.add("bind"); }
    }

    @Test
    public void passesEachCallbackToItsListenerAndEveryOneInItsList() {
        Visitor main = new Visitor();
        Visitor inList = new Visitor();
        Plain plain = new Plain();
        CompositeAdListener composite = new CompositeAdListener(main, Arrays.asList(inList, null, plain));
        AdRequest request = new AdRequest();
        request.setCode(7);

        composite.onAdLoaded();
        composite.onAdFailed("x");
        composite.onAdClicked();
        composite.onAdClosed();
        composite.onSkippedVideo();
        composite.begin();
        composite.dispatch(request);
        composite.bind(new AdEvent());
        composite.stop();
        composite.reset();
        composite.release();
        composite.destroy();

        List<String> all = Arrays.asList("loaded", "failed:x", "clicked", "closed", "skipped",
                "prepare:-500", "begin", "dispatch:7", "bind", "stop", "reset", "release", "destroy");
        assertEquals(all, main.calls);
        assertEquals(all, inList.calls);
        // a plain listener has no request or event steps
        assertEquals(Arrays.asList("loaded", "failed:x", "clicked", "closed", "skipped",
                "begin", "stop", "reset", "release", "destroy"), plain.calls);
    }
}
