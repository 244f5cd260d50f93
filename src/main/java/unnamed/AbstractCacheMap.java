package unnamed;

import java.util.AbstractMap;

/** Base of the app's cache maps (BaseMap). */
public abstract class AbstractCacheMap<K, V> extends AbstractMap<K, V> {
}
