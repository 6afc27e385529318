/*
 * Forwards only Wi-Fi connect requests to the wrapped collector and drops every other setup event.
 */
package heatpump.onboarding

import kotlinx.coroutines.flow.FlowCollector

class WiFiResultFilter(
    private val collector: FlowCollector<SetupEvent>,
) : FlowCollector<SetupEvent> {
    override suspend fun emit(value: SetupEvent) {
        if (value is SetupEvent.ConnectWiFi) {
            collector.emit(value)
        }
    }

}
