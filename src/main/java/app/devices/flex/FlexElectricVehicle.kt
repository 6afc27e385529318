package app.devices.flex

import app.tormevik.model.AppDeepLink
import app.tormevik.model.FentaNiaDevice
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

data class FlexElectricVehicle(
    override val id: String,
    override val isLive: Boolean,
    override val name: String? = null,
    override val propertyId: String? = null,
    val pollingFrequency: Duration = 2.minutes,
    val readOnlyDevice: AppDeepLink? = null,
) : FentaNiaDevice
