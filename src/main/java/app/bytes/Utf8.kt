package app.bytes

import okio.Buffer
import okio.ByteString

internal fun utf8Size(bytes: ByteArray, codePointCount: Int): Int = utf8SizePrefix(bytes, codePointCount)

/**
 * Returns the number of UTF-16 chars taken by the first [codePointCount] code points of [s], or -1 if one of
 * them is malformed or a control character.
 */
private fun utf8SizePrefix(s: ByteArray, codePointCount: Int): Int {
    var byteCount = 0
    var j = 0
    var i = 0
    val size = s.size
    while (i < size) {
        val c = s[i].toInt()

        if (c >= 0) {
            // 1-byte code point
            if (j++ == codePointCount) {
                break // Prefix found.
            }

            if (c != 0x0a &&
                c != 0x0d &&
                (c >= 0 && c < 0x20 || c in 0x7f..0x9f) ||
                c == 0xfffd
            ) {
                return -1
            }

            byteCount += if (c < 0x80) 1 else 2
            i++

            while (i < size) {
                val cc = s[i].toInt()
                if (cc < 0) break // Not an ASCII character.

                i++
                if (j++ == codePointCount) {
                    return byteCount // Prefix found.
                }

                if (cc != 0x0a &&
                    cc != 0x0d &&
                    (cc >= 0 && cc < 0x20 || cc in 0x7f..0x9f) ||
                    cc == 0xfffd
                ) {
                    return -1
                }
                byteCount += if (c < 0x80) 1 else 2
            }

            continue
        }

        when {
            c shr 5 == -2 -> {
                if (i + 1 >= size) {
                    if (j == codePointCount) {
                        return byteCount
                    }
                    return -1
                }

                val c2 = s[i + 1].toInt()
                if (c2 and 0xc0 != 0x80) {
                    if (j == codePointCount) {
                        return byteCount
                    }
                    return -1 // Expected 0b10xxxxxx.
                }

                val codePoint = c2 xor 0x0f80 xor (c shl 6)
                if (codePoint < 0x0080) {
                    if (j == codePointCount) {
                        return byteCount
                    }
                    return -1 // Reject overlong 2-byte sequence.
                }

                if (j++ == codePointCount) {
                    return byteCount // Prefix found.
                }

                // Reject control characters other than \n and \r, and the replacement character.
                if (codePoint != 0x0a &&
                    codePoint != 0x0d &&
                    (codePoint >= 0 && codePoint < 0x20 || codePoint in 0x7f..0x9f) ||
                    codePoint == 0xfffd
                ) {
                    return -1
                }

                byteCount += if (codePoint < 0x10000) 1 else 2
                i += 2
            }

            c shr 4 == -2 -> {
                if (i + 2 >= size) {
                    if (j == codePointCount) {
                        return byteCount
                    }
                    return -1
                }

                val c2 = s[i + 1].toInt()
                if (c2 and 0xc0 != 0x80) {
                    if (j == codePointCount) {
                        return byteCount
                    }
                    return -1 // Expected 0b10xxxxxx.
                }

                val c3 = s[i + 2].toInt()
                if (c3 and 0xc0 != 0x80) {
                    if (j == codePointCount) {
                        return byteCount
                    }
                    return -1 // Expected 0b10xxxxxx.
                }

                val codePoint = c3 xor 0xfffe1f80.toInt() xor (c2 shl 6) xor (c shl 12)
                if (codePoint < 0x0800) {
                    if (j == codePointCount) {
                        return byteCount
                    }
                    return -1 // Reject overlong 3-byte sequence.
                }

                if (codePoint in 0xd800..0xdfff) {
                    if (j == codePointCount) {
                        return byteCount
                    }
                    return -1 // Reject UTF-16 surrogates.
                }

                if (j++ == codePointCount) {
                    return byteCount // Prefix found.
                }

                // Reject control characters other than \n and \r, and the replacement character.
                if (codePoint != 0x0a &&
                    codePoint != 0x0d &&
                    (codePoint >= 0 && codePoint < 0x20 || codePoint in 0x7f..0x9f) ||
                    codePoint == 0xfffd
                ) {
                    return -1
                }

                byteCount += if (codePoint < 0x10000) 1 else 2
                i += 3
            }

            c shr 3 == -2 -> {
                if (i + 3 >= size) {
                    if (j == codePointCount) {
                        return byteCount
                    }
                    return -1
                }

                val c2 = s[i + 1].toInt()
                if (c2 and 0xc0 != 0x80) {
                    if (j == codePointCount) {
                        return byteCount
                    }
                    return -1 // Expected 0b10xxxxxx.
                }

                val c3 = s[i + 2].toInt()
                if (c3 and 0xc0 != 0x80) {
                    if (j == codePointCount) {
                        return byteCount
                    }
                    return -1 // Expected 0b10xxxxxx.
                }

                val c4 = s[i + 3].toInt()
                if (c4 and 0xc0 != 0x80) {
                    if (j == codePointCount) {
                        return byteCount
                    }
                    return -1 // Expected 0b10xxxxxx.
                }

                val codePoint = c4 xor 0x381f80 xor (c3 shl 6) xor (c2 shl 12) xor (c shl 18)

                if (codePoint > 0x10ffff) {
                    if (j == codePointCount) {
                        return byteCount
                    }
                    return -1 // Reject code points larger than the Unicode maximum.
                }

                if (codePoint in 0xd800..0xdfff) {
                    if (j == codePointCount) {
                        return byteCount
                    }
                    return -1 // Reject UTF-16 surrogates.
                }

                if (codePoint < 0x010000) {
                    if (j == codePointCount) {
                        return byteCount
                    }
                    return -1 // Reject overlong 4-byte sequence.
                }

                if (j++ == codePointCount) {
                    return byteCount // Prefix found.
                }

                // Reject control characters other than \n and \r, and the replacement character.
                if (codePoint != 0x0a && codePoint != 0x0d &&
                    (codePoint >= 0 && codePoint < 0x20 || codePoint in 0x7f..0x9f) ||
                    codePoint == 0xfffd
                ) {
                    return -1
                }

                byteCount += if (codePoint < 0x10000) 1 else 2
                i += 4
            }

            else -> {
                if (j == codePointCount) {
                    return byteCount
                }
                return -1
            }
        }
    }

    return byteCount
}

public fun ByteString.writeUtf8(buffer: Buffer, offset: Int, byteCount: Int) {
    buffer.write(
        this,
        offset,
        byteCount,
    )
}

internal val HEX_DIGITS = charArrayOf(
    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
    'a', 'b', 'c', 'd', 'e', 'f',
)
