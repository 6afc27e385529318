/*
 * Turns each confirmed meter-reading submission into one analytics event, built from the screen
 * details and register list fixed at construction. The submitted event's own contents are never
 * read, and the parameter map is rebuilt on every emit.
 */
package app.meterreading.viewmodel

import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.meterreading2.MeterEvent
import app.meterreading2.MeterReadingScreenDetails
import app.meterreading2.RegisterItem
import kotlinx.coroutines.flow.FlowCollector

internal class AnalyticsCollector(
    private val details: MeterReadingScreenDetails,
    private val registers: List<RegisterItem>,
    private val analytics: AnalyticsProvider,
) : FlowCollector<MeterEvent.SubmitMeterReadingConfirm> {
    private fun getAnalyticsParams(): Map<String, String> {
        val firstParams =
            mapOf(
                "energy_type" to details.energyType.meterTypeName(),
                "serial" to (details.meter.physicalId ?: ""),
            )
        // Register entries are flattened into one map; later registers overwrite earlier keys.
        val otherParams =
            registers.map {
                mapOf(
                    "register" to it.code,
                    "last_reading" to (it.lastReading?.toString() ?: "first"),
                    "this_reading" to it.value,
                )
            }
                .flatMap { it.entries }
                .associate { it.key to it.value }

        // otherParams only ever holds the keys register, last_reading and this_reading, so it
        // never replaces energy_type or serial. With an empty register list the result has just
        // those two keys.
        return firstParams + otherParams
    }

    override suspend fun emit(value: MeterEvent.SubmitMeterReadingConfirm) {
        analytics.sendEvent(AnalyticsEvent.MeterReadingSubmission, getAnalyticsParams())
    }
}
