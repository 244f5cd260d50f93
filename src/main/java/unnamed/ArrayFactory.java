package unnamed;

import java.lang.reflect.Array;

/** Makes arrays of a reference array's component type. */
public final class ArrayFactory {
    private ArrayFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] newArray(T[] reference, int length) {
        return (T[]) Array.newInstance(reference.getClass().getComponentType(), length);
    }
}
