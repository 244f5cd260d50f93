package unnamed;

/** Marks the synthetic defaults constructor of CompletedContinuation; never made. */
public final class DefaultMarker {
    private DefaultMarker() {
    }
}
