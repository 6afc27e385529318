/*
 * Emits a single empty Prompt list and returns, giving a flow that yields exactly one value and
 * then completes.
 */
package energy.octopus.prirelin.dashboard

import prompts.Prompt

// Extracted lambda emitters/combiners/updaters from LegacyDashboardViewModel

internal class EmptyPromptsEmitter : suspend (kotlinx.coroutines.flow.FlowCollector<List<Prompt>>) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<List<Prompt>>) {
        collector.emit(emptyList())
    }
}
