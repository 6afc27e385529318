/*
 * Maps each network kind to a byte code and back; unknown bytes give null.
 */
package app.bluetooth

enum class NetworkType(val dataValue: Byte) {
    WIFI(0),
    ETHERNET(1),
    CELLULAR(2),
    ;

    companion object {
        fun fromDataValue(value: Byte): NetworkType? =
            entries.firstOrNull { it.dataValue == value }
    }
}
