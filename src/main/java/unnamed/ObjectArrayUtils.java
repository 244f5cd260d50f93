/*
 * Array helpers that check elements for null, copy ranges or collections into arrays, and size
 * typed arrays from a reference array of the same component type.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Iterator;

@GwtCompatible(
        emulated = true
)
public final class ObjectArrayUtils {
    @CanIgnoreReturnValue
    public static Object[] checkedArray(Object... array) {
        return checkNonNullElements(array, array.length);
    }

    /**
     * Reuses the destination when it is large enough. Example: original length 5, start 1,
     * newLength 3 and a length-5 destination copy original[1..3] into slots 0..2, set slot 3 to
     * null and leave slot 4 as it was.
     */
    public static <T> T[] copyRange(Object[] original, int start, int newLength, T[] array) {
        IndexChecks.checkRange(start, start + newLength, original.length);
        if (array.length < newLength) {
            array = newArray(array, newLength);
        } else if (array.length > newLength) {
            array[newLength] = null;
        }
        System.arraycopy(original, start, array, 0, newLength);
        return array;
    }

    public static <T> T[] newArray(T[] reference, int length) {
        return ArrayFactory.newArray(reference, length);
    }

    @CanIgnoreReturnValue
    public static Object[] checkNonNullElements(Object[] array, int size) {
        // Only the first size slots are checked, and the first null found throws with its index.
        for(int i = 0; i < size; ++i) {
            checkNotNullAt(array[i], i);
        }

        return array;
    }

    @CanIgnoreReturnValue
    public static Object checkNotNullAt(Object element, int index) {
        if (element == null) {
            throw new NullPointerException("at index " + index);
        } else {
            return element;
        }
    }

    @CanIgnoreReturnValue
    public static Object[] copyInto(Iterable<?> collection, Object[] array) {
        int i = 0;

        // No bounds check: a collection longer than the array ends in
        // ArrayIndexOutOfBoundsException, and a shorter one leaves the later slots untouched.
        for(Iterator<?> iterator = collection.iterator(); iterator.hasNext(); ++i) {
            Object element = iterator.next();
            array[i] = element;
        }

        return array;
    }

    public static Object[] toArray(Collection<?> collection) {
        return copyInto(collection, new Object[collection.size()]);
    }

    public static <T> T[] toTypedArray(Collection<?> collection, T[] zeroLengthArrayToFillIn) {
        int size = collection.size();
        // A length-0 argument for a 2-element collection yields a new length-2 array; a length-4
        // argument is filled in place and its slot 2 is set to null.
        T[] array = zeroLengthArrayToFillIn.length >= size ? zeroLengthArrayToFillIn : newArray(zeroLengthArrayToFillIn, size);
        copyInto(collection, array);
        if (array.length > size) {
            array[size] = null;
        }

        return array;
    }
}
