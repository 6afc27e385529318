/*
 * The view model feeds a flow of ViewEvent into a composable viewState and gets back a
 * ProvisioningState. It passes its injected account repository, EvreLio view model factory,
 * feature flag manager and analytics provider on to a viewState overload that builds that state.
 */
package heatpump.onboarding

import account.AccountRepository
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.mvi.ComposeViewModel
import featureflags.FeatureFlagManager
import kotlinx.coroutines.flow.Flow
import evrelio.EvreLioViewModel

internal class OEHeatpumpOnboardingEvreLioViewModel(
    private val accountRepository: AccountRepository,
    private val evreLioViewModelFactory: EvreLioViewModel.Factory,
    private val featureFlagManager: FeatureFlagManager,
    private val analyticsProvider: AnalyticsProvider,
) : ComposeViewModel<ViewEvent, ProvisioningState>() {
    @Composable
    override fun viewState(events: Flow<ViewEvent>): ProvisioningState {
        // The work happens in this overload, which is called on each composition with the same
        // events flow and dependencies.
        return viewState(
            events = events,
            accountRepository = accountRepository,
            factory = evreLioViewModelFactory,
            analytics = analyticsProvider,
            featureFlagManager = featureFlagManager,
        )
    }
}
