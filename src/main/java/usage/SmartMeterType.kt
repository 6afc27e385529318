/*
 * Meter device types, of which ESME, GSME and CAD are tested by the extension checks.
 */
package usage

enum class SmartMeterType {
    ESME,
    GSME,
    GPF,
    CHF,
    HCALCS,
    PPMID,
    IHD,
    CAD,
    IHD_OR_CAD,
    UNKNOWN
}
