package serialization.json

import java.nio.charset.Charset

/** Internal helper to hold precomputed byte arrays for separators. */
internal class JsonSeparators(charset: Charset) {
    /**
     * Encoded with the given charset, so multi-byte charsets yield longer arrays.
     */
    val openBracket = "[".toByteArray(charset)
    val closeBracket = "]".toByteArray(charset)
    val comma = ",".toByteArray(charset)
}
