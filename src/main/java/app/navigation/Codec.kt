package app.navigation

/**
 * Turns a nav argument value into its route text and back.
 */
interface Codec<T> {

    fun encode(value: T): String

    fun decode(routeStr: String): T
}
