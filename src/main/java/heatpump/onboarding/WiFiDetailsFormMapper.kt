/*
 * Takes the WiFiDetailsAction carried by a WiFiFormAction setup event and forwards it to the
 * wrapped collector.
 */
package heatpump.onboarding

import kotlinx.coroutines.flow.FlowCollector
import app.devicemanagement.WiFiDetailsAction

// Emit the WiFiDetailsAction of WiFiFormAction events, skipping everything else
class WiFiDetailsFormMapper(
    private val collector: FlowCollector<WiFiDetailsAction>
) : FlowCollector<SetupEvent> {
    override suspend fun emit(value: SetupEvent) {
        value.let { event ->
            val action = if (event is SetupEvent.WiFiFormAction) event.action else null
            // Events other than WiFiFormAction give null and emit nothing, unlike the casting
            // mappers, which throw.
            if (action != null) {
                collector.emit(
                    action
                )
            }
        }
    }
}
