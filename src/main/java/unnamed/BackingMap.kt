package unnamed

/** The insertion-ordered map MapValuesCollection is a view of; nothing makes it read-only, so every change is let through. */
class BackingMap<K, V> : LinkedHashMap<K, V>() {
    fun checkIsMutable() {
    }

    fun valuesIterator(): MutableIterator<V> = values.iterator()

    /** Removes the first entry holding [element]. */
    fun removeValue(element: V): Boolean = values.remove(element)
}
