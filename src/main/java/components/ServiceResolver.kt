package components

/**
 * Looks up the service registered for a type.
 */
interface ServiceResolver {
    /** The service registered for [type]; throws when none is. */
    fun <T> get(type: Class<T>): T
}

/**
 * Makes one service, taking what it depends on from the [ServiceResolver].
 */
fun interface ServiceFactory {
    fun create(resolver: ServiceResolver): Any
}
