package unnamed

/** An insertion-ordered map that build() makes read-only; MapValuesCollection is a view of its values. */
class BackingMap<K, V> : LinkedHashMap<K, V>() {
    private var readOnly = false

    fun build(): BackingMap<K, V> {
        readOnly = true
        return this
    }

    fun checkIsMutable() {
        if (readOnly) throw UnsupportedOperationException()
    }

    override fun put(key: K, value: V): V? {
        checkIsMutable()
        return super.put(key, value)
    }

    override fun remove(key: K): V? {
        checkIsMutable()
        return super.remove(key)
    }

    override fun clear() {
        checkIsMutable()
        super.clear()
    }

    fun valuesIterator(): MutableIterator<V> {
        val values = super.values.iterator()
        return object : MutableIterator<V> by values {
            override fun remove() {
                checkIsMutable()
                values.remove()
            }
        }
    }

    /** Removes the first entry holding [element]. */
    fun removeValue(element: V): Boolean {
        val it = valuesIterator()
        while (it.hasNext()) {
            if (it.next() == element) {
                it.remove()
                return true
            }
        }
        return false
    }
}
