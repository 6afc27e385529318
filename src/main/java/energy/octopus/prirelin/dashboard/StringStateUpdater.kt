/*
 * Replaces the content of a DashboardState with an OpenBill section holding the string given at
 * construction. All other fields are copied as they were.
 */
package energy.octopus.prirelin.dashboard

// Extracted lambda emitters/combiners/updaters from LegacyDashboardViewModel

internal class StringStateUpdater(
    private val value: String
) : (LegacyDashboardViewModel.DashboardState) -> LegacyDashboardViewModel.DashboardState {
    override fun invoke(prev: LegacyDashboardViewModel.DashboardState): LegacyDashboardViewModel.DashboardState {
        return prev.copy(
            content = LegacyDashboardViewModel.DashboardContent.OpenBill(value)
        )
    }
}
