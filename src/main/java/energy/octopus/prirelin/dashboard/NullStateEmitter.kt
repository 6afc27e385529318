/*
 * Emits one null meter status into the given flow collector.
 */
package energy.octopus.prirelin.dashboard

import kotlinx.coroutines.flow.FlowCollector
import meter.MeterStatus

internal suspend fun emitNullState(collector: FlowCollector<MeterStatus?>) {
    collector.emit(null)
}
