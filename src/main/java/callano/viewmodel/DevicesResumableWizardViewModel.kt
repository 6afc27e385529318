/*
 * Exposes the resumable wizard cards for one account to Compose, and hands all state computation
 * to the package-level viewState composable in callano.viewmodel. UI actions arrive as a Flow of
 * Event values and come back as a ViewState. A Loaded state can carry a navigation target and an
 * overlay alongside the cards. The factory holds the shared dependencies and builds one view model
 * per account.
 */
package callano.viewmodel

import account.model.Account
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.cards.ResumableWizardCard
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.tormevik.model.WizardId
import app.fentania.repository2.FentaNiaResumableWizardRepository
import callano.DeviceMapper
import kotlinx.coroutines.flow.Flow
import callano.viewmodel.DevicesResumableWizardViewModel.Event
import callano.viewmodel.DevicesResumableWizardViewModel.ViewState

class DevicesResumableWizardViewModel(
    private val account: Account,
    private val resumableWizardRepository: FentaNiaResumableWizardRepository,
    private val resumableWizardCardMapper: DeviceMapper,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
) : ComposeViewModel<Event, ViewState>() {

    /**
     * The fully qualified name points at the package-level viewState function, not at this member
     * override.
     */
    @Composable
    override fun viewState(
        events: Flow<Event>,
    ): ViewState = callano.viewmodel.viewState(
        events = events,
        account = account,
        resumableWizardRepository = resumableWizardRepository,
        deviceMapper = resumableWizardCardMapper,
        analytics = analyticsProvider,
        logger = logger,
    )

    /**
     * These are inputs from the UI; the variants that carry a WizardId name the wizard the action
     * applies to.
     */
    sealed interface Event {
        data object OnAddDeviceFooterButtonClicked : Event
        data class CompleteSetup(val wizardId: WizardId) : Event
        data object NavigationHandled : Event
        data object ErrorShown : Event

        data object Refresh : Event

        data class RemoveDeviceClicked(val wizardId: WizardId) : Event
        data class RemoveWizardConfirmed(val wizardId: WizardId) : Event
        data object RemoveWizardDismissed : Event

        data object OnboardingBlockedDialogDismissed : Event
    }

    /**
     * Loading and Hidden carry no data; only Loaded holds cards, and a null navigationState or
     * overlay means there is nothing to navigate to or show.
     */
    sealed interface ViewState {
        data class Loaded(
            val resumableWizards: List<ResumableWizardCard>,
            val navigationState: NavigationState?,
            val overlay: Overlay?,
            val isEnabled: Boolean,
        ) : ViewState

        data object Loading : ViewState

        data object Hidden : ViewState
    }

    /**
     * At most one overlay is shown at a time, because Loaded holds a single nullable Overlay.
     */
    sealed class Overlay {
        data class ErrorToast(val isNoInternetError: Boolean) : Overlay()
        data class RemoveWizardConfirmationDialog(val wizardId: WizardId) : Overlay()
        data class NewOnboardingBlockedDialog(val resumableWizardId: WizardId) : Overlay()
    }

    /**
     * The only navigation target is resuming the wizard with the given id.
     */
    sealed class NavigationState {
        data class ResumeOnboardingWizard(val wizardId: WizardId) : NavigationState()
    }

    /**
     * Adds a create that takes the Account, so callers supply it when building while the other
     * dependencies stay injected.
     */
    interface ViewModelFactory : ComposeViewModelFactory<Event, ViewState> {
        fun create(account: Account): ComposeViewModel<Event, ViewState>
    }

    class DefaultViewModelFactory(
        private val resumableWizardRepository: FentaNiaResumableWizardRepository,
        private val resumableWizardCardMapper: DeviceMapper,
        private val analyticsProvider: AnalyticsProvider,
        private val logger: AppLogger,
    ) : ViewModelFactory {

        /**
         * Each call returns a new view model, and every one of them shares the same repository,
         * mapper, analytics and logger instances.
         */
        override fun create(account: Account): DevicesResumableWizardViewModel =
            DevicesResumableWizardViewModel(
                account = account,
                resumableWizardRepository = resumableWizardRepository,
                resumableWizardCardMapper = resumableWizardCardMapper,
                analyticsProvider = analyticsProvider,
                logger = logger,
            )
    }

    /**
     * Failure keeps the Throwable as e. Unlike the other variants it is a plain class, so two
     * failures compare by identity, not by content.
     */
    sealed interface LoadResult {
        data object Success : LoadResult
        data object Loading : LoadResult
        class Failure(val e: Throwable) : LoadResult
    }
}
