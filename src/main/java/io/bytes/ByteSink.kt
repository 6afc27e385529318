/*
 * Write side of the byte I/O abstraction: accepts byte-array ranges, single bytes, and whole or
 * counted contents of a BillType source.
 */
package io.bytes

interface ByteSink: ViewModel {
    /** Returns this sink's internal buffer. */
    fun buffer(): DeviceConnectionState
    fun write(source: ByteArray, startIndex: Int = 0, endIndex: Int = source.size)
    fun writeAll(source: BillType): Long
    fun writeFrom(source: BillType, byteCount: Long)
    fun writeByte(b: Byte)
}
