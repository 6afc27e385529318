package app.modifiers

import U0.w_2

/**
 * Clears first, so the receiver ends up holding exactly `items`, in order.
 */
fun <T> w_2<T>.replaceAll(items: List<T>) {
    clear()
    addAll(items)
}
