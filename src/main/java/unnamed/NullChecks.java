package unnamed;

/** Checks of values that must not be null. */
public final class NullChecks {
    private NullChecks() {
    }

    /** Throws IllegalStateException naming [expression] when [value] is null. */
    public static void checkValueNotNull(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }
}
