/*
 * Flattens a nested parameter map into one ordered map keyed by DeviceDetailsId, with each nesting
 * level added to the key as a bracketed segment. For example, {"a": {"b": "x"}} becomes key "a[b]"
 * with value "x". Values that are neither null, a String nor a Map are dropped.
 */
package app.form

import app.chargers.details.DeviceDetailsId

private fun flattenInto(
    paramMap: Map<String, Any?>,
    path: String,
    output: MutableMap<DeviceDetailsId, String?>
) {
    paramMap.forEach { (key, value) ->
        when (value) {
            null -> {
                val newKey = path.joinPath(key)
                output[DeviceDetailsId.fromKey(newKey)] = null
            }

            is String -> {
                val newKey = path.joinPath(key)
                output[DeviceDetailsId.fromKey(newKey)] = value
            }

            is Map<*, *> -> {
                // The nested map is cast with its keys assumed to be Strings, and the recursion
                // extends the current path.
                flattenInto(value as Map<String, Any>, path.joinPath(key), output)
            }
        }
    }
}

private fun String.joinPath(add: String): String {
    // At the top level, where the path is empty, the key stands alone instead of becoming "[key]".
    return if (this.isEmpty()) {
        add
    } else {
        "$this[$add]"
    }
}

internal fun flattenParams(paramMap: Map<String, Any?>): Map<DeviceDetailsId, String?> {
    val output = LinkedHashMap<DeviceDetailsId, String?>()
    flattenInto(paramMap, path = "", output = output)
    return output
}
