/*
 * A reducer that returns a copy of the dashboard state whose prompts are replaced by the list
 * captured at construction.
 */
package energy.octopus.octopusenergy.dashboard

import prompts.Prompt

private class PromptsUpdate(
    private val prompts: List<Prompt>
) : (LegacyDashboardViewModel.DashboardState) -> LegacyDashboardViewModel.DashboardState {
    override fun invoke(state: LegacyDashboardViewModel.DashboardState): LegacyDashboardViewModel.DashboardState {
        return state.copy(prompts = prompts)
    }
}
