/*
 * Reloads the onboarding wizards for one device on each Refresh event, writing the load's network
 * state into the shared outline state via fetchOnboardingWizards.
 */
package app.flex.device

import app.logging.AppLogger
import app.fentania.repository.WizardRepository
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class OnboardingWizardCollector(
    private val outline: MutableState<NetworkState?>,
    private val wizardRepository: WizardRepository,
    private val deviceId: String,
    private val logger: AppLogger,
) : FlowCollector<FlexDeviceStatusViewModel.FlexDeviceStatusEvent.Refresh> {
    override suspend fun emit(value: FlexDeviceStatusViewModel.FlexDeviceStatusEvent.Refresh) {
        // The event value is not read; each emission triggers a full fetch.
        fetchOnboardingWizards(
            outline = outline,
            repository = wizardRepository,
            deviceId = deviceId,
            logger = logger,
        )
    }
}
