package uuid

/**
 * Copies the bytes of this [Long] into [dst], starting at [dstOffset], using the
 * [startIndex] and [endIndex] bounds.
 */
internal fun Long.copyLongBytes(dst: ByteArray, dstOffset: Int, startIndex: Int, endIndex: Int) {
    // The receiver is passed as the value to write; startIndex and endIndex bound which of its
    // bytes reach dst.
    writeLongBytes(this, dst, dstOffset, startIndex, endIndex)
}

/**
 * Parses a hexadecimal UUID string (without dashes) into a [Uuid].
 */
internal fun fromHexString(hexString: String): Uuid =
    parseHex(hexString)

/**
 * Parses a dash separated hexadecimal UUID string into a [Uuid].
 */
internal fun fromHexDashString(hexDashString: String): Uuid =
    parseHexDash(hexDashString)
