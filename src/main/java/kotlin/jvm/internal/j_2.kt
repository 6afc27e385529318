/*
 * Copies a collection's elements into object arrays, with Collection.toArray-style results. Both
 * functions walk the iterator instead of trusting the reported size. If the iterator yields more
 * elements than expected, the array grows by about half each time. If it yields fewer, the result
 * is trimmed.
 */
@file:JvmName("j_2")

package kotlin.jvm.internal

private val a: Array<Any?> = arrayOfNulls(0)

@Xj.e_2
public fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // An empty collection gets the shared zero-length array rather than a new one.
    if (size == 0) return a
    val it = collection.iterator()
    if (!it.hasNext()) return a

    var index = 0
    var result = arrayOfNulls<Any?>(size)
    while (true) {
        result[index++] = it.next()
        if (index >= result.size) {
            if (!it.hasNext()) return result
            // Infix ushr binds looser than arithmetic, so index 4 gives (13) ushr 1 = 6. If the
            // sum overflows, newSize can fall to index or below, and the clamp applies.
            var newSize = index * 3 + 1 ushr 1
            if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) return result.copyOf(index)
    }
}

@Xj.e_2
public fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    val it = collection.iterator()
    if (!it.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }

    var index = 0
    // The caller's array is reused only when it can hold every expected element.
    var result: Array<Any?> = if (size <= array.size) {
        array
    } else {
        // A smaller argument is replaced by a new array of the same runtime component type and the
        // collection's size.
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    while (true) {
        result[index++] = it.next()
        if (index >= result.size) {
            if (!it.hasNext()) return result
            var newSize = index * 3 + 1 ushr 1
            if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            if (result === array) {
                // The element after the last copied one is set to null to mark the end in a reused
                // caller array.
                array[index] = null
                return array
            } else {
                return result.copyOf(index)
            }
        }
    }
}
