package onboarding

import app.devicemanagement.WiFiDetailsAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unlike the map collectors, this never throws: other event types are skipped, not cast.
 */
class WiFiDetailsFormNotNullCollector<T>(
    private val collector: FlowCollector<WiFiDetailsAction>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Forwards only the non-null form actions of Wi-Fi form events.
        (value as? OnboardingEvent.WiFiFormAction)?.action?.let { collector.emit(it) }
    }
}
