/*
 * Presents an untyped flow as a ConnectWiFi flow by collecting upstream through
 * WiFiFilterCollector on each collect call.
 */
package onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import onboarding.OnboardingEvent.ConnectWiFi

class WiFiFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<ConnectWiFi> {
    override suspend fun collect(collector: FlowCollector<ConnectWiFi>) {
        upstream.collect(WiFiFilterCollector(collector))
    }
}
