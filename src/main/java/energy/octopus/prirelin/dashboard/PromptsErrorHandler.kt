/*
 * Handles a failure in the dashboard prompts flow by passing the error to the view model's
 * handleError and logging its message through the model's logger.
 */
package energy.octopus.prirelin.dashboard

import dashboardprompts.DashboardPrompt

// Extracted lambda emitters/combiners/updaters from LegacyDashboardViewModel

internal class PromptsErrorHandler(
    private val model: LegacyDashboardViewModel
) : suspend (kotlinx.coroutines.flow.FlowCollector<List<DashboardPrompt>>, Throwable) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<List<DashboardPrompt>>, error: Throwable) {
        with(model) { handleError(error) }
        with(model) { logger }.log("Error on dashboardPrompts: ${error.message}")
        // The flow then carries an empty list in place of the failed value, so collectors still
        // receive one more element.
        collector.emit(emptyList())
    }
}
