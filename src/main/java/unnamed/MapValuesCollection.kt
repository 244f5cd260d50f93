/*
 * Presents a map's values as a mutable collection view. Reads, iteration and removals go straight
 * to BackingMap, so changes show on both sides. Adding is refused because a value alone has no key
 * to go under.
 */
package unnamed

class MapValuesCollection<V> : BaseMutableCollection<V> {

    private val backingMap: BackingMap<*, V>

    constructor(backing: BackingMap<*, V>) {
        this.backingMap = backing
    }

    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        backingMap.clear()
    }

    override fun contains(element: V): Boolean {
        return backingMap.containsValue(element)
    }

    override fun isEmpty(): Boolean {
        return backingMap.isEmpty()
    }

    override fun iterator(): MutableIterator<V> {
        return backingMap.valuesIterator()
    }

    override fun remove(element: V): Boolean {
        return backingMap.removeValue(element)
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        // The backing map's mutability check runs before the inherited removal walks the elements,
        // so it applies even when the argument is empty.
        backingMap.checkIsMutable()
        return super.removeAll(elements)
    }

    override val size: Int
        get() = backingMap.size

    override fun retainAll(elements: Collection<V>): Boolean {
        backingMap.checkIsMutable()
        return super.retainAll(elements)
    }
}
