/*
 * Describes a polled device as a FentaNiaDevice, exposing its propertyId as the description and
 * its isLive flag as isActive, with polling every two minutes unless set otherwise.
 */
package welbenia

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import app.tormevik.model.FentaNiaDevice
import app.tormevik.model.FentaNiaDeviceId

data class WelbeNia(
    override val id: String,

    val isLive: Boolean,

    override val name: String? = null,

    val propertyId: String? = null,

    val pollingFrequency: Duration = 2.minutes,

    val hasManualDisconnect: Boolean
) : FentaNiaDevice {
    /**
     * Null whenever no propertyId was given, since null is that field's default.
     */
    override val description: String?
        get() = this.propertyId

    override val isActive: Boolean
        get() = this.isLive

    /**
     * Only delegates to the FentaNiaDevice default.
     */
    override fun toDeviceId (): FentaNiaDeviceId {
        return super.toDeviceId()
    }
}
