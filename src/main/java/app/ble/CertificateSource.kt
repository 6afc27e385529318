package app.ble

/**
 * tokenIds must hold at least one entry per chunk of certificate, or certificateTokens fails.
 */
interface CertificateSource {
    /** Number of characters in each certificate chunk. */
    val chunkSize: Int

    /** Token IDs, one per certificate chunk, in chunk order. */
    val tokenIds: List<String>

    /** Token IDs paired with their digests. */
    val tokenDigests: List<Pair<String, ByteArray>>

    /** Certificate text that is split into chunks. */
    val certificate: String
}
