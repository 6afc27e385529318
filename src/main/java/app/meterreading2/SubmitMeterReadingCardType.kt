/*
 * Submit-reading card data: a smart or dumb meter title, a property id and an optional meter.
 */
package app.meterreading2

import app.energy.meter.MeterPointId

data class SubmitMeterReadingCardType(
    val entryTitle: EntryTitle,
    val propertyId: String,
    val meterId: MeterPointId?,
) {
    sealed class EntryTitle {
        data object SmartMeter : EntryTitle()
        data object DumbMeter : EntryTitle()
    }
}
