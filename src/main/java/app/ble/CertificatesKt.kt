package app.ble

import okio.ByteString.Companion.encodeUtf8

/**
 * chunkSize must be positive; 10 characters at size 4 give chunks of 4, 4 and 2.
 */
fun CertificateSource.certificateChunks() : List<String> = certificate.chunked(chunkSize)

// Pairs the token ID of each chunk with the bytes derived from that chunk.
fun CertificateSource.certificateTokens() : Set<Pair<String, ByteArray>> = certificateChunks().mapIndexed { index, chunk ->
    tokenIds[index] to chunk.encodeUtf8().toByteArray()
}.toSet()
