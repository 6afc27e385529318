/*
 * Emits one null PromptsResult and returns, so the flow completes after that single value, which
 * is not a Boolean.
 */
package energy.octopus.prirelin.dashboard

import prompts.PromptsResult

// Extracted lambda emitters/combiners/updaters from LegacyDashboardViewModel

internal class NullBooleanEmitter : suspend (kotlinx.coroutines.flow.FlowCollector<PromptsResult?>) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<PromptsResult?>) {
        collector.emit(null)
    }
}
