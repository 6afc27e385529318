/*
 * Holds a certificate, private key and endpoint URL and exposes them as a CertificateSource. The
 * three values are formatted once into a JSON text served as certificate, with a chunkSize of 512.
 * The known nonces serve as token ids, and the shared token digests get one extra entry appended.
 * Equality and hashing cover all three values.
 */
package devicemanagement

import app.ble.CertificateSource
import app.ble.certificateTokens

class HeatpumpCertificate(private val cert: String,
                          private val privateKey: String,
                          private val endpointURL: String) : CertificateSource {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeatpumpCertificate) return false

        if (cert != other.cert) return false
        if (privateKey != other.privateKey) return false
        if (endpointURL != other.endpointURL) return false

        return true
    }

    /**
     * Mixes the three fields with the usual multiplier 31, so two instances that equals accepts
     * always get the same hash.
     */
    override fun hashCode(): Int {
        var result = cert.hashCode()
        result = 31 * result + privateKey.hashCode()
        result = 31 * result + endpointURL.hashCode()
        return result
    }

    override val chunkSize: Int = 512

    /**
     * Built once at construction from the constructor values, so later reads of certificate return
     * this same text.
     */
    private val configJson =
        "{\n \"cert\": \"$cert\", \n\"key\": \"$privateKey\", \n\"endpointAddress\": \"$endpointURL\"\n }"

    override val tokenIds: List<String> = NonceRegistry.knownNonces

    override val tokenDigests: List<Pair<String, ByteArray>>
        get() {
            // Each read copies certificateTokens() and appends the fixed id paired with the bytes
            // of "Done" as the last entry.
            val digests = certificateTokens().toMutableList()
            digests.add("423103c5-b8c5-4416-93ff-ae82705a0ea2" to "Done".encodeToByteArray())
            return digests.toList()
        }

    override val certificate: String
        get() = configJson

    /**
     * Prints *** in place of the private key, so logging this object leaves the key out.
     */
    override fun toString(): String =
        "HeatpumpCertificate(cert=$cert, privateKey=***, endpointURL=$endpointURL)"
}
