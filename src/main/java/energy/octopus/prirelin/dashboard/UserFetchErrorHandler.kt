package energy.octopus.prirelin.dashboard

import energy.octopus.prirelin.dashboard.AccountSummary
import fa0.h_2

internal suspend fun handleUserFetchError(
    model: LegacyDashboardViewModel,
    collector: h_2<AccountSummary?>,
    e: Throwable,
) {
    with(model) {
        // Marks USER as the failure source, shows the error, then passes null instead of
        // rethrowing.
        setFetchSource(LegacyDashboardViewModel.FailureSection.USER)
        showError(e)
        logger.log("Error on user: ${e.message}")
        collector.a(null)
    }
}
