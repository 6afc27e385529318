/*
 * Compose view model for device onboarding, built for one account number and property id plus
 * repositories, analytics and a logger. Its viewState hands the event flow and every dependency to
 * a top-level viewState function in the same package, which produces the OnboardingViewState on
 * each composition. The factory interface and its default implementation hold the shared
 * dependencies once and take the per-screen account number and property id at create time.
 */
package callano.viewmodel

import account.AccountRepository
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.property4.PropertyRepository
import app.tormevik.model.WizardId
import app.fentania.repository.WizardRepository
import kotlinx.coroutines.flow.Flow

class DeviceOnboardingViewModel(
    private val accountNumber: String,
    private val propertyId: String,
    private val accountRepository: AccountRepository,
    private val propertyRepository: PropertyRepository,
    private val fentaNiaOnboardingRepository: WizardRepository,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger
) : ComposeViewModel<DeviceOnboardingViewModel.OnboardingEvent, DeviceOnboardingViewModel.OnboardingViewState>() {

    /**
     * Events reach the state logic only through the flow passed to viewState, unchanged by this
     * class.
     */
    sealed class OnboardingEvent {
        data object OnViewReady : OnboardingEvent()
        data object NavigationHandled : OnboardingEvent()
        data object OnRetry : OnboardingEvent()
    }

    sealed class OnboardingViewState {
        /**
         * The navigation target is nullable, so a Loaded state can carry no pending navigation.
         */
        data class Loaded(val navigationState: OnboardingNavigationState?) : OnboardingViewState()
        data object Loading : OnboardingViewState()
        data object Error : OnboardingViewState()
    }

    sealed class OnboardingNavigationState {
        data class StartOnboarding(val wizard: WizardId) : OnboardingNavigationState()
    }

    @Composable
    override fun viewState(events: Flow<OnboardingEvent>): OnboardingViewState {
        // The package-qualified name makes the call go to the top-level function with these eight
        // arguments rather than to this member override.
        return callano.viewmodel.viewState(
            accountNumber,
            propertyId,
            events,
            accountRepository,
            propertyRepository,
            fentaNiaOnboardingRepository,
            analyticsProvider,
            logger
        )
    }

    interface OnboardingViewModelFactory :
        ComposeViewModelFactory<OnboardingEvent, OnboardingViewState> {
        /**
         * Callers supply only the screen-specific identifiers; the repositories, analytics
         * provider and logger come from the factory.
         */
        fun create(
            accountNumber: String,
            propertyId: String
        ): ComposeViewModel<OnboardingEvent, OnboardingViewState>
    }

    class DefaultOnboardingViewModelFactory(
        private val accountRepository: AccountRepository,
        private val propertyRepository: PropertyRepository,
        private val fentaNiaOnboardingRepository: WizardRepository,
        private val analyticsProvider: AnalyticsProvider,
        private val logger: AppLogger
    ) : OnboardingViewModelFactory {

        /**
         * Each call builds a new view model, with the factory's dependencies shared across all
         * instances it creates.
         */
        override fun create(accountNumber: String, propertyId: String): ComposeViewModel<OnboardingEvent, OnboardingViewState> {
            return DeviceOnboardingViewModel(
                accountNumber, propertyId,
                accountRepository, propertyRepository, fentaNiaOnboardingRepository, analyticsProvider, logger
            )
        }
    }
}
