/*
 * Small okio ByteString helpers for building from bytes, UTF-8 decoding, and checking for
 * emptiness.
 */
package bytestring

import okio.ByteString

fun byteStringOf(vararg bytes: Byte): ByteString = when (bytes.size) {
    0 -> ByteString.EMPTY
    else -> ByteString.of(*bytes)
}

fun ByteString.text(): String = toByteArray().decodeToString()

val ByteString.isEmpty: Boolean get() = size == 0
