package unnamed;

/** A dot-separated name that may hold special segments (in angle brackets); toSafe() checks it has none. */
public final class UnsafeQualifiedName {
    private final String fqName;

    public UnsafeQualifiedName(String fqName) {
        this.fqName = fqName;
    }

    public UnsafeQualifiedName child(SimpleName name) {
        return new UnsafeQualifiedName(fqName.isEmpty() ? name.asString() : fqName + "." + name.asString());
    }

    public QualifiedName toSafe() {
        for (String segment : fqName.split("\\.")) {
            if (segment.startsWith("<")) {
                throw new IllegalStateException("not a safe name: " + fqName);
            }
        }
        return new QualifiedName(fqName);
    }
}
