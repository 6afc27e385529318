/*
 * Copies a map and leaves out every entry whose value is null.
 */
package app.billing2

internal fun <K, V : Any> Map<K, V?>.toNonNullMap(): Map<K, V> {
    return buildMap {
        for ((key, value) in this@toNonNullMap) {
            value?.let { put(key, it) }
        }
    }
}
