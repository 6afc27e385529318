/*
 * Passes only ConnectWiFi actions from an untyped stream on to the wrapped collector.
 */
package charger.onboarding

import kotlinx.coroutines.flow.FlowCollector

class WifiStateFilterCollector(
    private val collector: FlowCollector<OnboardingAction.ConnectWiFi>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // All other values are dropped without any error or log.
        if (value is OnboardingAction.ConnectWiFi) {
            collector.emit(value)
        }
    }
}
