/*
 * Decodes an okio ByteString into a String using a caller-chosen charset.
 */
package bytestring

import okio.ByteString

import java.nio.charset.Charset

fun ByteString.string(charset: Charset): String = toByteArray().let { String(it, charset) }
