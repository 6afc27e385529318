package collections

/**
 * Base for a set of map entries whose membership and removal checks are
 * implemented by subclasses on the entries themselves.
 */
internal abstract class MapEntryCollection<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    fun containsElement(element: E): Boolean {
        return matchesEntry(element)
    }

    /**
     * These are final, so membership and removal always go through matchesEntry and
     * removeMatchingEntry.
     */
    final override fun contains(element: E): Boolean {
        return containsElement(element)
    }

    final override fun remove(element: E): Boolean {
        return removeMatchingEntry(element)
    }

    abstract fun matchesEntry(element: Map.Entry<K, V>): Boolean

    abstract fun removeMatchingEntry(entry: Map.Entry<*, *>): Boolean
}
