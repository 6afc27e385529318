/*
 * Groups a meter with its utility type, optional location and register items.
 */
package app.meterreading2

import app.energy.meter.MeterPoint
import utility.consumption.UtilityResource

data class MeterReadingScreenDetails(
    val energyType: UtilityResource,
    val meter: MeterPoint,
    val location: String?,
    val registers: List<RegisterItem>,
)
