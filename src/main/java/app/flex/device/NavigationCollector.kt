/*
 * Turns CTA clicks into a pending navigation target held in a Compose state, and clears that
 * target once the screen reports it handled it. Onboarding and re-auth each read their wizard and
 * network state at the moment of the click, so the target reflects whatever those states hold
 * right then.
 */
package app.flex.device

import app.charging.ui.LoadedFlexDeviceStatusCard
import app.logging.AppLogger
import app.tormevik.model.ReAuthWizard
import app.tormevik.model.WizardId
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

class NavigationCollector(
    private val onboardingWizard: State<WizardId?>,
    private val onboardingWizardNetworkState: State<NetworkState?>,
    private val logger: AppLogger,
    private val deviceId: String,
    private val reAuthWizard: State<ReAuthWizard?>,
    private val reAuthWizardNetworkState: State<NetworkState?>,
    private val navigationState: MutableState<FlexDeviceStatusViewModel.NavigationState?>,
) : FlowCollector<FlexDeviceStatusViewModel.FlexDeviceStatusEvent> {
    override suspend fun emit(value: FlexDeviceStatusViewModel.FlexDeviceStatusEvent) {
        // Every event other than these two, such as Refresh, is ignored here.
        when (value) {
            is FlexDeviceStatusViewModel.FlexDeviceStatusEvent.OnCtaClick -> {
                val cta = value.ctaType
                // Actionable CTAs take the onboarding branch first, so a ReAuth CTA reaches the
                // re-auth branch only when isActionable returns false for it.
                if (cta.isActionable()) {
                    // A null result leaves any earlier pending navigation in place rather than
                    // clearing it.
                    buildOnboardingNavigation(
                        cta = cta,
                        wizard = onboardingWizard.value,
                        networkState = onboardingWizardNetworkState.value,
                        logger = logger,
                        deviceId = deviceId,
                    )?.let { navigationState.value = it }
                } else if (cta == LoadedFlexDeviceStatusCard.CardCta.ReAuth) {
                    buildReAuthNavigation(
                        wizard = reAuthWizard.value,
                        networkState = reAuthWizardNetworkState.value,
                        logger = logger,
                        deviceId = deviceId,
                    )?.let { navigationState.value = it }
                }
            }

            // Clearing the target after it is handled means only a later click can set a new
            // destination.
            FlexDeviceStatusViewModel.FlexDeviceStatusEvent.OnNavigationHandled -> {
                navigationState.value = null
            }

            else -> {}
        }
    }
}
