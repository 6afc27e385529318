/*
 * Wraps a single dashboard model, built from the current alert, in a one-element flow for
 * onboarding still under way.
 */
package energy.octopus.intelligentoctopus.viewmodel.dashboard

import alerts.Alert
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import onboarding.OnboardingState
import uimodel.DashboardUiModel

internal class UiStateMapper(
    private val model: IODashboardViewModel,
    private val onboardingState: OnboardingState,
) {
    /**
     * This runs once per alert, the initial null included, and repeats the product lookup each
     * time.
     */
    suspend fun map(chargeContext: Alert?): Flow<DashboardUiModel> {
        val ioProduct = model.getIoProductUseCase(onboardingState.productCode()).toIoProduct()
        return flowOf(
            model.buildDashboardState(
                onboardingState = onboardingState,
                chargeContext = chargeContext,
                ioProduct = ioProduct
            )
        )
    }
}
