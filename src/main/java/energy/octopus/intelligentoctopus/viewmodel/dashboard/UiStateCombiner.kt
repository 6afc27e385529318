/*
 * Turns the latest values from the five combined repository streams into one dashboard model for a
 * completed onboarding.
 */
package energy.octopus.intelligentoctopus.viewmodel.dashboard

import alerts.Alert
import charges.sumCompletedCharges
import energy.octopus.network.model.CompletedCharge
import energy.octopus.network.model.EVChargingPreferences
import energy.octopus.network.model.EVSocLimit
import energy.octopus.network.model.PlannedCharge
import onboarding.OnboardingState
import uimodel.DashboardUiModel

internal class UiStateCombiner(
    private val model: IODashboardViewModel,
    private val onboardingState: OnboardingState,
) {
    suspend fun create(
        preferences: EVChargingPreferences?,
        plannedCharges: List<PlannedCharge>?,
        completedCharges: List<CompletedCharge>?,
        socLimit: EVSocLimit?,
        chargeContext: Alert?,
    ): DashboardUiModel {
        // This cast throws if the object was built with any other state. FlatMapLatestCollector
        // only creates it in the Completed branch.
        val state = onboardingState as OnboardingState.Completed
        val completedChargesTotal = sumCompletedCharges(completedCharges)
        val bumpChargeActive = state.isBumpChargeActive()
        // The product lookup runs again on every combined emission, so a change in any one source
        // repeats it.
        val ioProduct = model.getIoProductUseCase(state.productCode()).toIoProduct()
        return model.buildDashboardState(
            chargingPreferences = preferences,
            plannedCharges = plannedCharges,
            evSocLimit = socLimit,
            completedChargesTotal = completedChargesTotal,
            isBumpChargeActive = bumpChargeActive,
            onboardingState = onboardingState,
            chargeContext = chargeContext,
            ioProduct = ioProduct,
        )
    }
}
