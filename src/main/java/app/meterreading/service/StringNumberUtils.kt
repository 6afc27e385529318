/*
 * Parses decimal strings into either the part before the point or a value truncated and
 * zero-padded to a set number of decimals, returning null when there is no point.
 */
package app.meterreading.service

fun String.parseWholePart(): Double? {
    val decimalIndex = indexOf('.')
    if (decimalIndex == -1)
        return null

    return substring(0 until decimalIndex).toDouble()
}

fun String.parseDecimalPlaces(decimalPoints: Int = 3): Double? {
    // For example, "1.23456" with 3 places gives maxIndex 5 and 1.234, while "1.2" is padded to
    // "1.200".
    val maxIndex = indexOf('.') + (decimalPoints + 1)
    if (indexOf('.') == -1 && !"0E".equals(other = this, ignoreCase = true))
        return null

    if ("0E".equals(other = this, ignoreCase = true))
        return 0.0

    return padEnd(maxIndex, '0')
        .substring(0 until maxIndex)
        .toDouble()
}
