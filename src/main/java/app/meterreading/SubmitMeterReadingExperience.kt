/*
 * Holds a property's id, dumb-meter flag and optional meter point id.
 */
package app.meterreading

import app.energy.meter.MeterPointId

public data class SubmitMeterReadingExperience(
    public val hasDumbMeter: Boolean,
    public val propertyId: String,
    public val meterId: MeterPointId?
)
