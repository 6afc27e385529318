package encoding

import java.util.Base64

/**
 * Base64 for values carried in navigation routes: the URL-safe alphabet without padding, so the
 * text needs no further escaping in a route.
 */
object Base64Codec {
    private val encoder = Base64.getUrlEncoder().withoutPadding()
    private val decoder = Base64.getUrlDecoder()

    fun encode(bytes: ByteArray): String = encoder.encodeToString(bytes)

    /** Encodes the UTF-8 bytes of [text]. */
    fun encode(text: String): String = encode(text.encodeToByteArray())

    /** Throws IllegalArgumentException when [text] is not Base64 of this alphabet. */
    fun decode(text: String): ByteArray = decoder.decode(text)
}
