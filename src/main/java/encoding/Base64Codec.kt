package encoding

import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import java.util.Base64

/**
 * Base64 for bytes carried in navigation routes: the URL-safe alphabet without padding, so the
 * text needs no further escaping in a route. Text that is already a route value's string form
 * (the nav types' serializer output) is only escaped for the route: navigation unescapes it
 * before parseValue reads it back, so it must not be Base64-encoded a second time.
 */
object Base64Codec {
    private val encoder = Base64.getUrlEncoder().withoutPadding()
    private val decoder = Base64.getUrlDecoder()

    fun encode(bytes: ByteArray): String = encoder.encodeToString(bytes)

    /** Escapes [text] for a route (percent-encoding), as compose-destinations does. */
    fun encode(text: String): String = encodeForRoute(text)

    /** Throws IllegalArgumentException when [text] is not Base64 of this alphabet. */
    fun decode(text: String): ByteArray = decoder.decode(text)
}
