package tokenutil

import bytestring.a_2

object TokenDecoder {
    /**
     * Passes the bytes straight to a_2.F.b; no validation happens here.
     */
    fun decode(array: ByteArray): a_2 {
        return a_2.F.b(array)
    }
}
