package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

public class MapValuesCollectionTest {
    @Test
    public void valuesViewRemovesThroughToTheMapAndRefusesAdd() {
        BackingMap<String, Integer> map = new BackingMap<>();
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 2);
        MapValuesCollection<Integer> values = new MapValuesCollection<>(map);

        assertTrue(values.remove(2));
        assertEquals(List.of("a", "c"), List.copyOf(map.keySet()));
        assertTrue(values.removeAll(List.of(1)));
        assertEquals(1, values.size());
        assertFalse(values.contains(1));
        assertThrows(UnsupportedOperationException.class, () -> values.add(3));
    }
}
