/*
 * Fetches planned charges through the view model and passes the refresh flag on unchanged.
 */
package energy.octopus.intelligentoctopus.viewmodel.dashboard

internal class LoadDataSecondStep(
    private val model: IODashboardViewModel,
    private val refresh: Boolean
) {
    suspend operator fun invoke() {
        model.fetchPlannedCharges(refresh)
    }
}
