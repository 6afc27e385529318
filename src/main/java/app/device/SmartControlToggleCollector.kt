/*
 * Switches smart control on or off for one device when a toggle action starts, and publishes each
 * stage of the attempt into a Compose toggle state. The state moves from InFlight to Success, and
 * then, after a one-second pause, the device settings are fetched again through FlowExtensions. A
 * DomainException thrown anywhere inside the try is logged and sets the state to Error.
 */
package app.device

import androidx.compose.runtime.MutableState
import app.error.DomainException
import app.logging.AppLogger
import app.tormevik.model.FentaNiaDeviceId
import app.fentania.repository.SmartControlRepository
import app.fentania.repository.FentaNiaDeviceSettingsRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class SmartControlToggleCollector(
    private val toggleState: MutableState<ToggleState>,
    private val smartControlRepository: SmartControlRepository,
    private val fentaNiaDeviceId: FentaNiaDeviceId,
    private val fentaNiaDeviceSettingsRepository: FentaNiaDeviceSettingsRepository,
    private val id: String,
    private val logger: AppLogger
) : FlowCollector<DeviceEvent.ToggleAction> {

    override suspend fun emit(value: DeviceEvent.ToggleAction) {
        // An action in any other billing phase returns here, so it changes no state and makes no
        // repository call.
        if (value.action !is BillingAction.Started) return

        this.toggleState.value = ToggleState.InFlight(enable = value.enable)
        try {
            if (value.enable) {
                smartControlRepository.enableSmartControl(fentaNiaDeviceId)
            } else {
                smartControlRepository.disableSmartControl(fentaNiaDeviceId)
            }
            // Success is set before the settings re-fetch, so it stays visible during the delay
            // even if the later fetch fails.
            this.toggleState.value = ToggleState.Success(enable = value.enable)
            delay(1000L)
            FlowExtensions.fetchAndCatch(
                fentaNiaDeviceSettingsRepository,
                id,
                fentaNiaDeviceId,
                logger
            )
        } catch (e: DomainException) {
            // Only DomainException is caught; any other exception leaves the state at InFlight or
            // Success and propagates to the caller.
            logger.logError(e)
            this.toggleState.value = ToggleState.Error
        }
    }
}
