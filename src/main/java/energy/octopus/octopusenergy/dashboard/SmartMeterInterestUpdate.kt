/*
 * A reducer that sets only the showSmartMeterInterest flag inside the usage summary, copying both
 * the summary and the state so every other field keeps its value.
 */
package energy.octopus.octopusenergy.dashboard

private class SmartMeterInterestUpdate(
    private val showSmartMeterInterest: Boolean,
) : (LegacyDashboardViewModel.DashboardState) -> LegacyDashboardViewModel.DashboardState {
    override fun invoke(state: LegacyDashboardViewModel.DashboardState): LegacyDashboardViewModel.DashboardState {
        return state.copy(
            usageSummary = state.usageSummary.copy(
                showSmartMeterInterest = showSmartMeterInterest,
            ),
        )
    }
}
