/*
 * Drops map entries whose value is null and narrows the value type.
 */
package app.util

fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> {
    return mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}
