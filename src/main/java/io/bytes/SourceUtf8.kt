/*
 * Decodes UTF-8 text from a buffer. When the text fits in the head segment, it is decoded in
 * place; otherwise it is copied out as a byte array. The ByteSource extensions first make sure
 * enough bytes are buffered.
 */
package io.bytes

import utf8.decodeUtf8
import utf8.decodeUtf8Span

private fun DeviceConnectionState.readUtf8Span(byteCount: Long): String {
    val sink = this
    if (byteCount == 0L) return ""

    val s = sink.head() ?: throw IllegalStateException("Unreacheable")
    // Decoding straight from the head segment's bytes avoids a copy, and skip then consumes the
    // same byteCount.
    if (s.size() >= byteCount) {
        val end = s.index() + byteCount.toInt()
        val segment = s.bytes(true)
        val start = s.index()
        val read = segment.decodeUtf8Span(start, Math.min(s.limit(), end))
        val skip = byteCount
        sink.skip(skip)
        return read
    }
    // The string spans more than the head segment: read it out as a byte array
    return sink.readByteArray(byteCount.toInt()).decodeUtf8()
}

fun DeviceConnectionState.readUtf8(): String {
    return readUtf8Span(size())
}

fun ByteSource.readUtf8Count(byteCount: Long): String {
    require(byteCount)

    return buffer().readUtf8Span(byteCount)
}

fun ByteSource.readUtf8All(): String {
    // Requesting Long.MAX_VALUE bytes buffers until the source is exhausted, so the false result
    // is ignored.
    request(Long.MAX_VALUE)
    return buffer().readUtf8Span(buffer().size())
}
