/*
 * Assembles a JWE object from a payload and a header that may hold a key id. encryptAndSerialize
 * then applies jwe.g with an object built from the RSA public key and returns the string form.
 */
package crypto

import java.security.interfaces.RSAPublicKey

class JweBuilder {

    fun createJwe(
        payload: String,
        keyId: String?,
    ): T9.o_2 {
        val jweHeader = T9.n_2
            .a_2(T9.j_2.I, T9.e_2.H)
            .p(keyId)
            .f()

        return T9.o_2(
            jweHeader,
            T9.x_2(payload),
        )
    }

    fun encryptAndSerialize(
        payload: String,
        publicKey: RSAPublicKey,
        keyId: String?,
    ): String {

        val jwe = createJwe(
            payload = payload,
            keyId = keyId,
        )

        jwe.g(
            U9.e_2(publicKey)
        )
        return jwe.r() // serialize
    }
}
