package app.encoding

/**
 * Route-safe Base64 for navigation arguments.
 */
object Base64Codec {
    fun encode(bytes: ByteArray): String = bytes.encodeBase64()

    fun decode(text: String): ByteArray = text.decodeBase64()

    /** The UTF-8 bytes of [text] as route-safe Base64 text. */
    fun encodeString(text: String): String = encode(text.encodeToByteArray())
}
