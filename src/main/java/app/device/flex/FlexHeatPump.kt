/*
 * Models a generic heat pump as a FentaNiaDevice; unlike the Daikin variant it carries no cloud or
 * temperature-control state.
 */
package app.device.flex

import app.tormevik.model.FentaNiaDevice
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

public data class FlexHeatPump(
    override val id: String,
    val isLive: Boolean,
    override val name: String? = null,
    val propertyId: String? = null,
    val pollingFrequency: Duration = 2.toDuration(DurationUnit.MINUTES),

) : FentaNiaDevice {
    override val description: String? get() = propertyId
    /**
     * Activity mirrors isLive.
     */
    override val isActive get() = isLive
}
