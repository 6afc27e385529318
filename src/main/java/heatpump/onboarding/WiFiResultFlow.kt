/*
 * Narrows a setup event flow to its Wi-Fi connect requests by filtering through WiFiResultFilter
 * on each collection.
 */
package heatpump.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WiFiResultFlow(private val source: Flow<SetupEvent>) : Flow<SetupEvent> {
    override suspend fun collect(collector: FlowCollector<SetupEvent>) {
        source.collect(WiFiResultFilter(collector))
    }
}
