package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.Arrays;

public class ObjectArrayUtilsTest {
    private final Object[] source = {"a", "b", "c", "d"};

    @Test
    public void copyRangeGrowsTruncatesAndChecksItsRange() {
        String[] grown = ObjectArrayUtils.copyRange(source, 1, 3, new String[1]);
        assertArrayEquals(new String[]{"b", "c", "d"}, grown);

        String[] big = {"x", "x", "x", "x", "x"};
        assertSame(big, ObjectArrayUtils.copyRange(source, 0, 2, big));
        assertArrayEquals(new String[]{"a", "b", null, "x", "x"}, big);

        assertThrows(IndexOutOfBoundsException.class, () -> ObjectArrayUtils.copyRange(source, 2, 3, new String[3]));
    }

    @Test
    public void checkNotNullAtNamesTheIndex() {
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> ObjectArrayUtils.checkedArray("a", "b", null));
        assertEquals("at index 2", e.getMessage());
    }

    @Test
    public void toTypedArrayFillsAShortArray() {
        String[] filled = ObjectArrayUtils.toTypedArray(Arrays.asList("a", "b"), new String[0]);
        assertArrayEquals(new String[]{"a", "b"}, filled);
        String[] roomy = {"x", "x", "x"};
        assertArrayEquals(new String[]{"a", "b", null}, ObjectArrayUtils.toTypedArray(Arrays.asList("a", "b"), roomy));
    }
}
