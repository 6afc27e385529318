/*
 * Calls the view model's EV SoC limit use case and passes the refresh flag on unchanged.
 */
package energy.octopus.intelligentoctopus.viewmodel.dashboard

internal class LoadDataFourthStep(
    private val model: IODashboardViewModel,
    private val refresh: Boolean
) {
    suspend operator fun invoke() {
        model.getEvSocLimitUseCase(refresh)
    }
}
