package optional

import java.util.Optional

/**
 * The Optional's value, or null when it is empty.
 */
fun <T : Any> Optional<T>.toNullable(): T? = orElse(null)
