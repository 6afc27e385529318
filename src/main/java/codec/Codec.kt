package codec

/**
 * Writes a navigation argument into the string a route carries, and reads it back:
 * decode(encode(value)) gives a value equal to value.
 */
interface Codec<T> {
    fun encode(value: T): String

    fun decode(routeStr: String): T
}
