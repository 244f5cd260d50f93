package unnamed;

/** A dot-separated name whose segments are all identifiers; the root is "". */
public final class QualifiedName {
    private final String fqName;

    public QualifiedName(String fqName) {
        this.fqName = fqName;
    }

    public QualifiedName child(SimpleName name) {
        return new QualifiedName(fqName.isEmpty() ? name.asString() : fqName + "." + name.asString());
    }

    public String asString() {
        return fqName;
    }
}
