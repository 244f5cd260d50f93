package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class NameUtilsKtTest {
    @Test
    public void childOfAQualifiedNameAndItsSafeForm() {
        assertEquals("a.b.c", NameUtilsKt.childName(new QualifiedName("a.b"), "c").asString());
        assertEquals("c", NameUtilsKt.childNameFrom(new QualifiedName(""), "c").asString());
        assertEquals("a.b", NameUtilsKt.safeChild(new UnsafeQualifiedName("a"), "b").asString());
        assertThrows(IllegalStateException.class,
                () -> NameUtilsKt.safeChildName(new UnsafeQualifiedName("a.<anonymous>"), "b"));
        assertThrows(IllegalArgumentException.class, () -> NameUtilsKt.childName(new QualifiedName("a"), "<init>"));
    }
}
