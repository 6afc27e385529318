/*
 * Exposes only the Refresh events of another flow. Each collect call collects the wrapped flow
 * through a TelemetryFilterCollector.
 */
package callano.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TelemetryFilterFlow(
    private val flow: Flow<NorraVelViewModel.NorraVelEvent>
) : Flow<NorraVelViewModel.NorraVelEvent.Refresh> {

    override suspend fun collect(collector: FlowCollector<NorraVelViewModel.NorraVelEvent.Refresh>) =
        flow.collect(TelemetryFilterCollector(collector))
}
