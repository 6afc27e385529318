/*
 * Emits one empty DashboardPrompt list and returns, so a flow built from it yields exactly that
 * single value and then completes.
 */
package energy.octopus.prirelin.dashboard

import dashboardprompts.DashboardPrompt

// Extracted lambda emitters/combiners/updaters from LegacyDashboardViewModel

internal class EmptyPromptListEmitter : suspend (kotlinx.coroutines.flow.FlowCollector<List<DashboardPrompt>>) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<List<DashboardPrompt>>) {
        collector.emit(emptyList())
    }
}
