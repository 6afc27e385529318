/*
 * A reducer that replaces the dashboard content with a ContentSection wrapping the captured
 * ContentSource, overwriting any earlier content such as tariffs navigation.
 */
package energy.octopus.octopusenergy.dashboard

import content.ContentSource

private class ToolbarItemUpdate(
    private val source: ContentSource,
) : (LegacyDashboardViewModel.DashboardState) -> LegacyDashboardViewModel.DashboardState {
    override fun invoke(state: LegacyDashboardViewModel.DashboardState): LegacyDashboardViewModel.DashboardState {
        return state.copy(
            content = LegacyDashboardViewModel.DashboardContent.ContentSection(source),
        )
    }
}
