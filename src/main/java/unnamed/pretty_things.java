package unnamed;

/**
 * The app's hidden strings. Nothing is decoded here: the call returns its argument unchanged.
 */
public final class pretty_things {
    public static String decode(String text) {
        return text;
    }
}
