package optional

import java.util.Optional

/**
 * Turns the Optional bindings Dagger provides into Kotlin nullables.
 */
object OptionalMapper {
    fun <T : Any> orNull(optional: Optional<T>): T? = optional.orElse(null)
}
