/*
 * Reducer that sets section to OpenSmartMeterInterest with the tariff of the held action. That
 * action must be SmartMeterInterestCardClicked, or the cast throws ClassCastException when the
 * reducer is invoked, not when it is built.
 */
package energy.octopus.prirelin.dashboard

internal class SetTariffSectionReducer(private val action: LegacyDashboardViewModel.Action) : (LegacyDashboardViewModel.ViewState) -> LegacyDashboardViewModel.ViewState {
    override fun invoke(
        it: LegacyDashboardViewModel.ViewState,
    ) = it.copy(
        section = LegacyDashboardViewModel.NavigationState.OpenSmartMeterInterest(
            (action as LegacyDashboardViewModel.Action.SmartMeterInterestCardClicked).tariff,
        ),
    )
}
