/*
 * Passes an error from a nullable PromptsResult flow to the view model's handleError. It emits no
 * replacement value, so nothing follows the failure downstream.
 */
package energy.octopus.prirelin.dashboard

import prompts.PromptsResult

// Extracted lambda emitters/combiners/updaters from LegacyDashboardViewModel

internal class PropertyErrorHandler(
    private val model: LegacyDashboardViewModel
) : suspend (kotlinx.coroutines.flow.FlowCollector<PromptsResult?>, Throwable) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<PromptsResult?>, error: Throwable) {
        with(model) { handleError(error) }
    }
}
