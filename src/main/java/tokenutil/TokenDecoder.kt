/*
 * Turns a raw byte array into an okio ByteString through ByteString.of.
 */
package tokenutil

import okio.ByteString

object TokenDecoder {
    fun decode(array: ByteArray): ByteString {
        return ByteString.of(*array)
    }
}
