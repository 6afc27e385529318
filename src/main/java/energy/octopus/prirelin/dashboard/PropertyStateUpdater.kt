/*
 * Sets the content of a DashboardState to SubmitMeterReadingNavigation, using the label and prompt
 * carried by the given MeterReading.Submit action. Every other field is copied unchanged.
 */
package energy.octopus.prirelin.dashboard

import energy.octopus.prirelin.dashboard.DashboardAction

// Extracted lambda emitters/combiners/updaters from LegacyDashboardViewModel

internal class PropertyStateUpdater(
    private val property: DashboardAction.MeterReading.Submit
) : (LegacyDashboardViewModel.DashboardState) -> LegacyDashboardViewModel.DashboardState {
    override fun invoke(prev: LegacyDashboardViewModel.DashboardState): LegacyDashboardViewModel.DashboardState {
        return prev.copy(
            content = LegacyDashboardViewModel.DashboardContent.SubmitMeterReadingNavigation(property.label, property.prompt)
        )
    }
}
