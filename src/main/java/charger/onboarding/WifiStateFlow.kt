/*
 * Narrows an untyped upstream flow to ConnectWiFi actions by collecting it through
 * WifiStateFilterCollector.
 */
package charger.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WifiStateFlow(
    private val upstream: Flow<Any>,
) : Flow<OnboardingAction.ConnectWiFi> {
    /**
     * Nothing is cached, so each collect call starts a new collection of the upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<OnboardingAction.ConnectWiFi>) = upstream.collect(
        collector = WifiStateFilterCollector(collector = collector)
    )
}
