package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CompletedContinuationTest {
    private final List<String> calls = new ArrayList<>();
    private final CancelHandler handler = cause -> calls.add("handler:" + cause.getMessage());
    private final Function1<Throwable, Unit> onCancel = cause -> {
        calls.add("onCancel:" + cause.getMessage());
        return Unit.INSTANCE;
    };

    @Test
    public void copyKeepsWhatTheMaskLeavesOutAndEqualityFollowsTheFields() {
        CompletedContinuation c = new CompletedContinuation("r", handler, onCancel, null, null);
        CompletedContinuation sameAgain = new CompletedContinuation("r", handler, onCancel, null, null);
        assertEquals(c, sameAgain);
        assertEquals(c.hashCode(), sameAgain.hashCode());

        Throwable cause = new RuntimeException("x");
        // mask 1|2|4|8: only the cancel cause is taken from the arguments
        CompletedContinuation cancelled = CompletedContinuation.copyDefault(c, null, null, null, null, cause, 15, null);
        assertSame("r", cancelled.result);
        assertSame(handler, cancelled.cancelHandler);
        assertTrue(cancelled.hasCancelCause());
        assertFalse(c.hasCancelCause());
        assertNotEquals(c, cancelled);

        // the defaults constructor drops the masked arguments
        CompletedContinuation bare = new CompletedContinuation("r", handler, onCancel, "i", cause, 2 | 4, null);
        assertNull(bare.cancelHandler);
        assertNull(bare.onCancellation);
        assertEquals("i", bare.idempotentResume);
    }

    @Test
    public void invokeHandlersRunsBothHandlersWithTheCause() {
        new CompletedContinuation("r", handler, onCancel, null, null)
                .invokeHandlers(new CancellableContinuation<Object>(), new RuntimeException("gone"));
        assertEquals(List.of("handler:gone", "onCancel:gone"), calls);
        calls.clear();
        new CompletedContinuation("r", null, null, null, null)
                .invokeHandlers(new CancellableContinuation<Object>(), new RuntimeException("gone"));
        assertEquals(List.of(), calls);
    }
}
