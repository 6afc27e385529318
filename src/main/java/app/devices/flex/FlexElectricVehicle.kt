/*
 * Represents a flex electric vehicle as a device. The device contract's active flag maps to isLive
 * and its description to the property id, and polling defaults to every two minutes.
 */
package app.devices.flex

import app.tormevik.model.AppDeepLink
import app.tormevik.model.FentaNiaDevice
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

data class FlexElectricVehicle(
    override val id: String,
    val isLive: Boolean,
    override val name: String? = null,
    val propertyId: String? = null,
    val pollingFrequency: Duration = 2.minutes,
    val readOnlyDevice: AppDeepLink? = null,
) : FentaNiaDevice {

    override val isActive: Boolean
        get() = isLive

    override val description: String?
        get() = propertyId
}
