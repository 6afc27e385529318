package app.util4

/** A new list holding the same items, so later changes to either list leave the other alone. */
fun <T> List<T>.copyItems(): List<T> = toList()
