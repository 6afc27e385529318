/*
 * Supplies the state for a devices screen by handing the incoming ScreenEvent flow and every
 * injected dependency to a top-level composable, which returns a ViewState. ScreenEvent carries
 * user actions and the actions of nested child view models into that composable. ViewState reports
 * loading, one of three errors, or a Loaded snapshot that bundles each child's state. A Loaded
 * snapshot may also hold a pending Navigation target. The class keeps no mutable state of its own,
 * so each recomposition rebuilds the result from the events and dependencies.
 */
package callano.viewmodel

import account.AccountRepository
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import nn.AuthenticationRepository
import app.cards.DeviceCard
import app.cards.DeviceCardActionResolver
import app.cards.DeviceControls
import app.energy3.InternalLink
import app.featureflags.FeatureFlagManager
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.property4.PropertyRepository
import app.tormevik.model.WizardId
import app.fentania.repository.AlertRepository
import garrevia.domain.CyvoNexParam
import devices.quickaction.DeviceListSource
import devices.quickaction.RefreshCallaNoUseCase
import telnonix.CtaType
import telnonix.DynamicSection
import telnonix.viewmodel.TelnoNixViewModel
import kotlinx.coroutines.flow.Flow
import quickactions.NavigationState
import quickactions.QuickActionEvent
import quickactions.QuickActionsViewState
import quickactions.viewmodel.QuickActionsViewModel

/**
 * The constructor parameters are stored only so viewState can forward them. The factories create
 * the child view models whose states end up inside Loaded.
 */
class DevicesScreenViewModel(
    private val accountRepository: AccountRepository,
    private val propertyRepository: PropertyRepository,
    private val devices: DeviceListSource,
    private val refreshDevices: RefreshCallaNoUseCase,
    private val alertRepository: AlertRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val featureFlagManager: FeatureFlagManager,
    private val quickActionsViewModelFactory: QuickActionsViewModel.Factory,
    private val norraVelViewModelFactory: NorraVelViewModel.NorraVelViewModelFactory,
    private val devicesResumableWizardViewModelFactory: DevicesResumableWizardViewModel.ViewModelFactory,
    private val devicesFooterViewModelFactory: DevicesFooterViewModel.Factory,
    private val devicesTelnoNixViewModelFactory: TelnoNixViewModel.ViewModelFactory,
    private val deviceControlsMapper: DeviceCardActionResolver,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
) : ComposeViewModel<DevicesScreenViewModel.ScreenEvent, DevicesScreenViewModel.ViewState>() {

    // The screen state is built by a top-level composable that receives all dependencies.
    @Composable
    override fun viewState(events: Flow<ScreenEvent>): ViewState =
        callano.viewmodel.viewState(
            events,
            accountRepository,
            propertyRepository,
            devices,
            refreshDevices,
            alertRepository,
            authenticationRepository,
            featureFlagManager,
            quickActionsViewModelFactory,
            norraVelViewModelFactory,
            devicesResumableWizardViewModelFactory,
            devicesFooterViewModelFactory,
            devicesTelnoNixViewModelFactory,
            deviceControlsMapper,
            analyticsProvider,
            logger,
        )

    /**
     * ViewState is sealed, so a `when` over Loading, Loaded and the Error subtypes can be
     * exhaustive without an else branch.
     */
    sealed class ViewState {

        data object Loading : ViewState()

        // Both navigationState and alertMessage are nullable, so a Loaded value can carry neither.
        // The two DynamicSection lists hold the top and bottom sections independently of each
        // other. telnoNixFeatureFlagEnabled travels beside them so the UI can read the flag
        // without calling FeatureFlagManager.
        data class Loaded(
            val navigationState: Navigation?,
            val alertMessage: String?,
            val devicesQuickActionsViewState: QuickActionsViewState,
            val norraVelViewState: NorraVelViewModel.NorraVelViewState,
            val resumableWizardViewState: DevicesResumableWizardViewModel.ViewState,
            val footerState: DevicesFooterViewModel.State,
            val telnoNixTopViewState: List<DynamicSection>,
            val telnoNixBottomViewState: List<DynamicSection>,
            val telnoNixFeatureFlagEnabled: Boolean,
        ) : ViewState()

        // Error is nested and sealed, so a caller can match every failure with `is Error` or
        // single out Unknown, NetworkError or NoPropertyError.
        sealed class Error : ViewState() {

            data object Unknown : Error()

            data object NetworkError : Error()

            data object NoPropertyError : Error()
        }
    }

    /**
     * Navigation values are the destinations a Loaded state can request. Several carry the account
     * number and property id as plain strings, and ShowIneligibleToAddDevice carries only the
     * account number.
     */
    sealed class Navigation {
        data class ShowDeviceDashboard(val device: DeviceControls) : Navigation()
        data class OpenLink(val devicesScreenLink: Link) : Navigation()
        data class ShowDeviceOnboarding(val quickActionNavigationState: NavigationState) : Navigation()
        data class ShowFentaNiaDeviceOnboarding(val accountNumber: String, val propertyId: String) : Navigation()
        data class ShowDevicesEnableNotificationsPrompt(val accountNumber: String, val propertyId: String) : Navigation()
        data class ShowIneligibleToAddDevice(val accountNumber: String) : Navigation()
        data class OpenDeeplink(val deeplink: String) : Navigation()
        data class ResumeFentaNiaDeviceOnboarding(val wizardId: WizardId) : Navigation()
        data class DynamicCyvoNex(val id: String, val params: List<CyvoNexParam>) : Navigation()
    }

    /**
     * The base class owns the InternalLink. Footer's own property is private and is passed up to
     * the base, so code outside Footer reads the target through link.
     */
    sealed class Link(
        val link: InternalLink,
    ) {
        data class Footer(private val devicesScreenLink: InternalLink) :
            Link(link = devicesScreenLink)
    }

    /**
     * Every input reaches the screen as a ScreenEvent on one flow. The On...Action cases wrap
     * events from child view models so they share that channel. OnDevicesQuickAction allows a null
     * action.
     */
    sealed class ScreenEvent {

        data object Refresh : ScreenEvent()

        data object NavigationHandled : ScreenEvent()

        data class SelectDevice(val device: DeviceCard) : ScreenEvent()

        data class OnOpenLink(val link: Link) : ScreenEvent()

        data class OnDevicesQuickAction(val action: QuickActionEvent?) : ScreenEvent()

        data class OnNorraVelAction(val action: NorraVelViewModel.NorraVelEvent) : ScreenEvent()

        data class OnDevicesResumableWizardAction(val action: DevicesResumableWizardViewModel.Event) : ScreenEvent()

        data class OnDevicesFooterAction(val action: DevicesFooterViewModel.Event) : ScreenEvent()

        data class OnShowDeviceOnboarding(val navigationState: NavigationState) : ScreenEvent()

        data class OnShowDevicesEnableNotificationsPrompt(
            val selectedAccountNumber: String,
            val selectedPropertyId: String
        ) : ScreenEvent()

        data class OnShowIneligibleToAddDevice(val selectedAccountNumber: String) : ScreenEvent()

        data class OnShowAddDevice(
            val selectedAccountNumber: String,
            val selectedPropertyId: String
        ) : ScreenEvent()

        /**
         * The dynamic card events report a viewed card by a nullable name, a clicked card by its
         * CtaType, and a failure by the Throwable raised.
         */
        data class DynamicCardViewed(val cardName: String?) : ScreenEvent()

        data class DynamicCardClicked(val cta: CtaType) : ScreenEvent()

        data class DynamicCardError(val e: Throwable) : ScreenEvent()

        /**
         * This event carries the same WizardId type as Navigation.ResumeFentaNiaDeviceOnboarding.
         */
        data class ResumeOnboardingWizard(val wizardId: WizardId) : ScreenEvent()
    }
}
