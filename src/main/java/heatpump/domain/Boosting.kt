/*
 * Boost-mode controls state: always reports BOOST and carries a target temperature and a nullable
 * end time.
 */
package heatpump.domain

import app.device.settings.OperationMode
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class Boosting(override val targetTemperatureCelsius: Double, val endTime: Instant?) : OperationModeControlsState() {
    override val operationMode: OperationMode
        get() = OperationMode.BOOST
}
