/*
 * Passes only ConnectWiFi values from an untyped stream to the wrapped collector and ignores every
 * other value.
 */
package onboarding

import kotlinx.coroutines.flow.FlowCollector
import onboarding.OnboardingEvent.ConnectWiFi

class WiFiFilterCollector(
    private val collector: FlowCollector<ConnectWiFi>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ConnectWiFi) {
            collector.emit(value)
        }
    }
}
