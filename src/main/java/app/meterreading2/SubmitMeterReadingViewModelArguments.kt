/*
 * Inputs for the submit-reading view model; meterId is required, not nullable.
 */
package app.meterreading2

import app.energy.meter.MeterPointId

data class SubmitMeterReadingViewModelArguments(
    val propertyId: String,
    val meterId: MeterPointId,
)
