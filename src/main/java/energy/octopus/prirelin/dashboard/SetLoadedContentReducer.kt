/*
 * Reducer that is built from dashboard data and one value for each of eleven dashboard section
 * types, and applies them all in one state copy. It replaces the items list outright with those
 * eleven sections, so earlier items are dropped, not merged. The order is fixed: prompt, account,
 * tariff, meter, usage, content, quick, notice, empty, failure, loading.
 */
package energy.octopus.prirelin.dashboard

import sections.DashboardSection

@Suppress("LongParameterList")
internal class SetLoadedContentReducer(
    private val dashboardData: LegacyDashboardViewModel.DashboardData,
    private val prompt: DashboardSection.Prompt,
    private val account: DashboardSection.Account,
    private val tariff: DashboardSection.Tariff,
    private val meter: DashboardSection.Meter,
    private val usage: DashboardSection.Usage,
    private val content: DashboardSection.Content,
    private val quick: DashboardSection.Quick,
    private val notice: DashboardSection.Notice,
    private val empty: DashboardSection.Empty,
    private val failure: DashboardSection.Failure,
    private val loading: DashboardSection.Loading,
) : (LegacyDashboardViewModel.ViewState) -> LegacyDashboardViewModel.ViewState {
    /**
     * Only actions inside quickActions comes from dashboardData. The other quickActions fields are
     * copied from the incoming state, and every view-state field other than items and quickActions
     * is kept.
     */
    override fun invoke(
        viewState: LegacyDashboardViewModel.ViewState,
    ) = viewState.copy(
        items = listOf(
            prompt, account, tariff, meter, usage, content, quick, notice, empty, failure, loading,
        ),
        quickActions = viewState.quickActions.copy(
            actions = dashboardData.actions,
        ),
    )
}
