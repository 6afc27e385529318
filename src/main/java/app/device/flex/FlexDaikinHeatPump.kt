/*
 * Models a Daikin heat pump as a FentaNiaDevice, with a two-minute default polling interval and
 * optional cloud, hot-water and climate states that default to null.
 */
package app.device.flex

import app.tormevik.model.FentaNiaDevice
import heatpump.model.TemperatureControlStatus
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

public data class FlexDaikinHeatPump(
    override val id: String,
    val isLive: Boolean,
    override val name: String? = null,
    val propertyId: String? = null,
    val pollingFrequency: Duration = 2.toDuration(DurationUnit.MINUTES),
    val isConnectedToCloud: Boolean? = null,
    val hotWaterStatus: TemperatureControlStatus? = null,
    val climateControlStatus: TemperatureControlStatus? = null,
) : FentaNiaDevice {
    /**
     * Description is null whenever propertyId is.
     */
    override val description: String? get() = propertyId
    override val isActive get() = isLive
}
