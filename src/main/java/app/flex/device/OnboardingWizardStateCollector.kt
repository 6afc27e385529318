/*
 * Selects the wizard of the first list entry matching this device id.
 */
package app.flex.device

import app.tormevik.model.DeviceWithOnboardingWizard
import app.tormevik.model.WizardId
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class OnboardingWizardStateCollector(
    private val selectedWizard: MutableState<WizardId?>,
    private val deviceId: String,
) : FlowCollector<List<DeviceWithOnboardingWizard>?> {
    override suspend fun emit(value: List<DeviceWithOnboardingWizard>?) {
        // A null list or no match sets the state to null; any later entries for the same device
        // are ignored.
        selectedWizard.value = value?.firstOrNull { it.deviceId == deviceId }?.onboardingWizard
    }
}
