/*
 * Contract that turns a payload string, a public key, a directory server id and a key id into one
 * string.
 */
package crypto

import java.security.PublicKey
import java.text.ParseException

interface PayloadEncryptor {
    @Throws(T9.v_2::class, ParseException::class)
    fun encrypt(
        payload: String,
        acsPublicKey: PublicKey,
        directoryServerId: String,
        keyId: String,
    ): String
}
