/*
 * Flips smart control for one heat pump: it wraps the euid in a device id and calls the repository
 * with the opposite of the current state.
 */
package heatpump2

import app.tormevik.model.FentaNiaDeviceId
import app.fentania.repository.SmartControlRepository
import heatpump.ControlMode as ControlMethod

internal class ControlMethodUpdaterImpl(
    private val smartControlRepository: SmartControlRepository,
) : ControlMethodUpdater {
    override suspend fun updateControlMethod(
        euid: String,
        currentControlMethod: ControlMethod
    ) {
        val deviceIdString = FentaNiaDeviceId(id = euid)
        // Passing SmartControlEnabled disables smart control and passing SmartControlDisabled
        // enables it.
        when (currentControlMethod) {
            is ControlMethod.SmartControlEnabled -> {
                smartControlRepository.disableSmartControl(deviceIdString)
            }

            is ControlMethod.SmartControlDisabled -> {
                smartControlRepository.enableSmartControl(deviceIdString)
            }

            // Manual makes no repository call.
            ControlMethod.Manual -> {
            }
        }
    }
}
