/*
 * Forwards only Refresh values to the wrapped collector and drops everything else, including null.
 */
package callano.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class PreferencesFilterCollector(
    private val collector: FlowCollector<NorraVelViewModel.NorraVelEvent.Refresh>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is NorraVelViewModel.NorraVelEvent.Refresh)
            collector.emit(value)
    }
}
