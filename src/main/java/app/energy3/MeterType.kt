/*
 * Meter kinds mapped to type strings; several share one string, for example both gas entries map
 * to SMART_GAS.
 */
package app.energy3

enum class MeterType(val type: String) {
    GAS_M3("SMART_GAS"),
    GAS_KWH("SMART_GAS"),
    ELECTRICITY("SMART_ELECTRIC"),
    ELECTRICITY_WATTS("SMART_ELECTRIC"),
    EXPORT_ELECTRICITY("EXPORT_ELECTRIC"),

    BUMP_CHARGE("BUMP_CHARGE"),

    SMART_CHARGE("SMART_CHARGE");

    fun isElectric() = this == ELECTRICITY || this == ELECTRICITY_WATTS || this == EXPORT_ELECTRICITY
}
