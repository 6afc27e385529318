/*
 * Distinguishes keys built from a raw string from reading and usage keys built from a
 * MeasureUnit2.
 */
package app.meterreading2

import app.units.MeasureUnit2

sealed class MeasurementKey {
    data class Key(val value: String) : MeasurementKey()
    data class Reading(val measurementUnit: MeasureUnit2) : MeasurementKey()
    data class Usage(val measurementUnit: MeasureUnit2) : MeasurementKey()
}
