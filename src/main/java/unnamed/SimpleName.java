package unnamed;

/** One segment of a qualified name. */
public final class SimpleName {
    private final String name;

    private SimpleName(String name) {
        this.name = name;
    }

    /** A plain identifier; special names (in angle brackets) are not identifiers. */
    public static SimpleName identifier(String name) {
        if (name.isEmpty() || name.startsWith("<")) {
            throw new IllegalArgumentException("not an identifier: " + name);
        }
        return new SimpleName(name);
    }

    public String asString() {
        return name;
    }
}
