package encoding

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

object StringEncoders {
    /**
     * The UTF-8 bytes of the text.
     */
    fun encode(value: String): ByteString = value.encodeUtf8()
}
