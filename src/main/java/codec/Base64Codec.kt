package codec

import com.ramcosta.composedestinations.navargs.utils.base64ToByteArray
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.navargs.utils.toBase64Str

/**
 * Route encodings of nav arguments: bytes as route-safe Base64, text escaped for a route segment.
 */
object Base64Codec {

    fun encode(bytes: ByteArray): String = bytes.toBase64Str()

    fun encode(value: String): String = encodeForRoute(value)

    fun decode(value: String): ByteArray = value.base64ToByteArray()
}
