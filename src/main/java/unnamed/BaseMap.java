/*
 * Abstract GWT-compatible map that adds nothing to AbstractCacheMap.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class BaseMap<K, V> extends AbstractCacheMap<K, V> {

}
