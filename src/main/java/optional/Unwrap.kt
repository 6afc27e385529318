package optional

import java.util.Optional

/** The value of this Optional, or null when it is empty. */
fun <T : Any> Optional<T>.unwrap(): T? = orElse(null)
