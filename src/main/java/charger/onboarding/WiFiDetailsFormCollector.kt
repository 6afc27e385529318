/*
 * Unwraps Wi-Fi form actions from the onboarding stream and forwards their inner action
 * downstream; every other action type is skipped.
 */
package charger.onboarding

import app.devicemanagement.WiFiDetailsAction
import kotlinx.coroutines.flow.FlowCollector

class WiFiDetailsFormCollector(
    private val downstream: FlowCollector<WiFiDetailsAction>,
) : FlowCollector<OnboardingAction> {
    override suspend fun emit(value: OnboardingAction) {
        (value as? OnboardingAction.WiFiFormAction)?.action?.let { downstream.emit(it) }
    }
}
