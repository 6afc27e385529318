/*
 * Supplies BLE certificate data built from a PEM string and a private key. The certificate is a
 * JSON text embedding both values, the token IDs are the shared characteristic UUID list, and the
 * chunk size is fixed at 512. tokenDigests adds a fingerprint entry to the shared token set.
 */
package devicemanagement2

import okio.ByteString.Companion.of
import app.ble.CertificateSource
import app.ble.certificateTokens

class OctopusCadCertificate(
    pem: String,
    privateKey: String
): CertificateSource {
    private val keySize = pem
    private val privateKey = privateKey
    private val pemKeySize = 512
    private val configJson = "{\n \"pem\": \"${keySize}\", \n\"PrivateKey\": \"${privateKey}\", \n\"aws_url\": \"broker.example\"\n }"
    private val policyNames = BleUuids.characteristicUuids
    // Lowercase hex digest of the combined certificate and key.
    private val fingerprint = of(*"${keySize}${privateKey}".encodeToByteArray())
        .sha256()
        .hex()
        .lowercase()

    override val chunkSize: Int
        get() = pemKeySize

    override val tokenIds: List<String>
        get() = policyNames

    override val certificate: String
        get() = configJson

    // The shared token set, extended with the fingerprint entry.
    override val tokenDigests: List<Pair<String, ByteArray>>
        get() = certificateTokens().toMutableList().apply { add(Pair("423103c5-b8c5-4416-93ff-ae82705a0ea2", fingerprint.encodeToByteArray())) }.toList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OctopusCadCertificate) return false

        if (keySize != other.keySize) return false
        if (privateKey != other.privateKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = keySize.hashCode()
        result = 31 * result + privateKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "OctopusCADCertificate(pem=$keySize, privateKey=***)"
    }

    private companion object
}
