/*
 * Describes one ElraRio device as a FentaNiaDevice. It maps the interface's isActive onto isLive
 * and description onto propertyId, and pollingFrequency defaults to two minutes.
 */
package app.elrario

import androidx.compose.runtime.Immutable as e_2
import app.tormevik.model.FentaNiaDevice
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

@e_2
data class ElraRio(
    override val id: String,
    val isLive: Boolean,
    override val name: String? = null,
    val propertyId: String? = null,
    val pollingFrequency: Duration = 2.minutes
) : FentaNiaDevice {

    override val isActive: Boolean get() {
        return isLive
    }

    override val description: String? get() {
        return propertyId
    }
}
