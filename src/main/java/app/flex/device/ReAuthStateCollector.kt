package app.flex.device

import app.charging.ui.LoadedFlexDeviceStatusCard
import app.logging.AppLogger
import app.tormevik.model.ReAuthWizard
import app.tormevik.model.WizardId
import K0.D1_2
import K0.q0_2
import kotlinx.coroutines.flow.FlowCollector

class ReAuthStateCollector(
    private val wizardId: D1_2<WizardId?>,
    private val networkState: D1_2<NetworkState>,
    private val logger: AppLogger,
    private val accountId: String,
    private val reAuthWizard: D1_2<ReAuthWizard?>,
    private val reAuthNetworkState: D1_2<NetworkState>,
    private val navigation: q0_2<FlexDeviceStatusViewModel.NavigationState?>,
) : FlowCollector<FlexDeviceStatusViewModel.FlexDeviceStatusEvent> {
    override suspend fun emit(value: FlexDeviceStatusViewModel.FlexDeviceStatusEvent) {
        when (value) {
            is FlexDeviceStatusViewModel.FlexDeviceStatusEvent.OnCtaClick -> {
                // The wizard and network values are read at click time, so changes after the click
                // do not navigate by themselves.
                val cta = value.ctaType
                // isActionable is checked before the ReAuth comparison, so onboarding navigation
                // wins if a CTA satisfies both.
                if (cta.isActionable()) {
                    // A null result leaves the current navigation value in place instead of
                    // clearing it.
                    toOnboardingNavigation(
                        ctaType = cta,
                        wizardId = wizardId.value,
                        wizardNetworkState = networkState.value,
                        logger = logger,
                        accountId = accountId,
                    )?.let { navigation.value = it }
                } else if (cta == LoadedFlexDeviceStatusCard.CardCta.ReAuth) {
                    toReAuthNavigation(
                        wizard = reAuthWizard.value,
                        wizardNetworkState = reAuthNetworkState.value,
                        logger = logger,
                        accountId = accountId,
                    )?.let { navigation.value = it }
                }
            }

            // Navigation is cleared only once the handled event arrives. Events matching no branch
            // change nothing.
            FlexDeviceStatusViewModel.FlexDeviceStatusEvent.OnNavigationHandled -> {
                navigation.value = null
            }

            else -> {}
        }
    }
}
