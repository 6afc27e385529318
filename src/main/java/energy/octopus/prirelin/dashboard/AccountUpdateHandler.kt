/*
 * Passes loaded dashboard data to the view model's updateAccount and suspends until it returns.
 */
package energy.octopus.prirelin.dashboard

internal suspend fun handleAccountUpdate(
    model: LegacyDashboardViewModel,
    dashboardData: LegacyDashboardViewModel.DashboardData,
) {
    model.updateAccount(dashboardData)
}
