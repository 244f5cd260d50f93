package unnamed;

/**
 * The app's hidden strings. Nothing is decoded here: each call returns its argument unchanged.
 */
public final class StringDecryptor {
    public static String decrypt(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }
}
