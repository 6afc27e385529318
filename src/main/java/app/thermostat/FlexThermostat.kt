/*
 * Describes a thermostat as a FentaNiaDevice, with propertyId as its description and isLive as its
 * active state. The polling frequency defaults to two minutes.
 */
package app.thermostat

import app.tormevik.model.FentaNiaDevice
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class FlexThermostat(
    override val id: String,
    private val isLive: Boolean,
    override val name: String? = null,
    private val propertyId: String? = null,
    private val pollingFrequency: Duration = 2.toDuration(DurationUnit.MINUTES),
) : FentaNiaDevice {

    override val description: String?
        get() = propertyId

    override val isActive: Boolean
        get() = isLive
}
