/*
 * Emits a single null into the given flow collector, so it supplies no smart meter interest model.
 */
package energy.octopus.prirelin.dashboard

import kotlinx.coroutines.flow.FlowCollector
import smartmeter.SmartMeterInterestModel

class SmartMeterInterestCollector {
    suspend operator fun invoke(collector: FlowCollector<SmartMeterInterestModel?>) {
        collector.emit(null)
    }
}
