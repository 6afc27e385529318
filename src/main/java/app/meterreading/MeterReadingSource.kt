/*
 * Enumerates reading origins, each with an estimate flag and an optional string value.
 */
package app.meterreading

enum class MeterReadingSource(val isEstimate: Boolean, val value: String?) {
    ESTIMATE(true, "ESTIMATE"),
    CUSTOMER(false, "CUSTOMER"),
    SMART_METER(false, "SMART_METER"),
    OTHER(false, null);

    companion object {
        /**
         * Unknown strings fall back to OTHER, and null also matches OTHER because its value is
         * null.
         */
        fun fromValue(value: String?) = entries.find { it.value == value } ?: OTHER
    }
}
