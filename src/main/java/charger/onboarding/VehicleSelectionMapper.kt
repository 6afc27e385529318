/*
 * Emits the event nested in a vehicle selection action and nothing for other actions or when that
 * event is null.
 */
package charger.onboarding

import kotlinx.coroutines.flow.FlowCollector

class VehicleSelectionMapper(private val collector: FlowCollector<OnboardingEvent>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        ((value as OnboardingAction) as? OnboardingAction.VehicleSelectionAction)?.action?.let {
            collector.emit(it)
        }
    }
}
