/*
 * Holds what the screen needs about one meter: the smart flag comes from the meter point's type,
 * and the unit comes from its metered resource.
 */
package app.fendaza

import app.energy.meter.FlowDirection
import app.units.MeasureUnit2
import utility.consumption.UtilityResource

data class FendaZaMeterViewState(
    val id: String,
    val isSmartMeter: Boolean,
    val marketIdentifier: String,
    val meterType: UtilityResource,
    val allowsUsageHistory: Boolean,
    val measurementUnit: MeasureUnit2,
    val meteredDirections: Set<FlowDirection>
)
