/*
 * Builds an AES key spec from the raw bytes for the base class and keeps a counter byte.
 */
package crypto

import javax.crypto.spec.SecretKeySpec

class AesCounterKey @Throws(T9.v_2::class) constructor(key: ByteArray, private val counter: Byte) :
    U9.b_2(SecretKeySpec(key, "AES"))
