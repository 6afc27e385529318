/*
 * On a failed user fetch, marks USER as the failure source, shows the error and logs its message.
 * It then emits null, so the collector gets a value instead of the exception.
 */
package energy.octopus.prirelin.dashboard

import energy.octopus.prirelin.dashboard.AccountSummary
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun handleUserFetchError(
    model: LegacyDashboardViewModel,
    collector: FlowCollector<AccountSummary?>,
    e: Throwable,
) {
    with(model) {
        setFetchSource(LegacyDashboardViewModel.FailureSection.USER)
        showError(e)
        logger.log("Error on user: ${e.message}")
        collector.emit(null)
    }
}
