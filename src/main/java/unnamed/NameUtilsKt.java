/*
 * Helpers that append one identifier segment to a qualified name, either directly or on an unsafe
 * name converted with toSafe. If the result is null they fail through NullChecks. childNameFrom
 * and safeChild only forward to these.
 */
package unnamed;

public final class NameUtilsKt {
    public static final QualifiedName childName(QualifiedName receiver, String name) {
        QualifiedName child = receiver.child(SimpleName.identifier(name));
        NullChecks.checkValueNotNull(child, "child(Name.identifier(name))");
        return child;
    }

    public static final QualifiedName safeChild(UnsafeQualifiedName receiver, String name) {
        return safeChildName(receiver, name);
    }

    public static final QualifiedName childNameFrom(QualifiedName receiver, String name) {
        return childName(receiver, name);
    }

    public static final QualifiedName safeChildName(UnsafeQualifiedName receiver, String name) {
        // The child is built on the unsafe name first and converted to a safe name only
        // afterwards.
        QualifiedName safe = receiver.child(SimpleName.identifier(name)).toSafe();
        NullChecks.checkValueNotNull(safe, "child(Name.identifier(name)).toSafe()");
        return safe;
    }
}
