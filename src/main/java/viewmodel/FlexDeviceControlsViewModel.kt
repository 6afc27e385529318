package viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.charging.ui.ChargeDialogContract
import app.energy3.InternalLink
import app.flex.device.FlexDeviceAlertsViewModel
import app.flex.device.FlexDeviceChargeHistoryPromoViewModel
import app.flex.device.FlexDeviceChargeSummaryViewModel
import app.flex.device.FlexDeviceControlsHeaderImageViewModel.HeaderImageState
import app.flex.device.FlexDevicePreferencesViewModel
import app.flex.device.FlexDeviceStatusViewModel
import app.flex.device.FlexDeviceTelemetryViewModel
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.tormevik.model.FentaNiaDeviceId
import app.tormevik.model.TormeVikSession
import beldelia.ui.PromoAction
import beldelia.ui.SylaRaCardModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import routes.DeviceId
import app.flex.device.FlexDeviceControlsViewModel as ControlsViewModel
import app.flex.device.FlexDeviceControlsViewModel.FlexDeviceControlsAction as ControlsAction
import app.flex.device.FlexDeviceControlsViewModel.FlexDeviceControlsLink as ControlsLink
import app.flex.device.FlexDeviceControlsViewModel.FlexDeviceControlsViewState as ControlsViewState
import app.flex.device.FlexDeviceControlsViewModel.NavigationState as ControlsNavigation

/**
 * The device controls screen's view model: the screen's actions go to the device controls view
 * model of app.flex.device as its own actions, and its state comes back as the screen's sections.
 */
class FlexDeviceControlsViewModel(
    private val controls: ComposeViewModel<ControlsAction, ControlsViewState>,
) : ComposeViewModel<FlexDeviceControlsViewModel.Action, FlexDeviceControlsViewModel.ViewState>() {

    @Composable
    override fun viewState(events: Flow<Action>): ViewState {
        val controlsEvents = remember(events) { events.map { it.toControlsAction() } }
        return controls.viewState(controlsEvents).toScreenViewState()
    }

    /** What the screen sends: each is one action of the device controls view model. */
    sealed interface Action {
        /** The controls entered the screen: every section is asked to load (a refresh). */
        data object ScreenStarted : Action

        data class DeviceStatusActionClicked(val action: FlexDeviceStatusViewModel.FlexDeviceStatusEvent) : Action

        /** Opens the onboarding wizard [wizardId] of the device. */
        data class StartWizard(val wizardId: String) : Action

        /** Opens the wizard [wizardId] that authorises the device again. */
        data class ResumeWizard(val wizardId: String) : Action

        data class ShowOverlay(val overlay: ChargeDialogContract) : Action

        /** An action of the charging preferences card. */
        data class ControlActionClicked(val action: FlexDevicePreferencesViewModel.Event) : Action

        /** Opens the explanation of how the device [deviceId] is charged. */
        data class OpenDevice(val deviceId: String) : Action

        data class OpenApp(val androidAppPackageUri: String, val iosAppLinkUri: String) : Action

        /** An action of the charge summary card. */
        data class TelemetrySeverityActionClicked(
            val action: FlexDeviceChargeSummaryViewModel.FlexDeviceChargeSummaryViewModelEvent,
        ) : Action

        /** Opens the charge history of the device [deviceId] of the account [accountNumber]. */
        data class OpenAccountDevice(val accountNumber: String, val deviceId: FentaNiaDeviceId) : Action

        data class ShowProblems(val problems: List<TormeVikSession.ChargingProblem>) : Action

        /** An action of the charge history promotion card. */
        data class AudioActionClicked(val action: FlexDeviceChargeHistoryPromoViewModel.ChargeHistoryPromoEvent) : Action

        data class OpenLink(val target: LinkTarget) : Action

        data object SettingsClicked : Action

        data object NavigationHandled : Action

        /** The overlay's action [actionType] was confirmed. */
        data class OverlayActionClicked(val actionType: ChargeDialogContract.ChargeActionType) : Action

        /** The overlay was closed without its action. */
        data object OverlayRetryRequested : Action

        /** An action of the device slot drawn by the app's device renderers, passed on as it is. */
        data class SlotActionClicked(val action: ControlsAction) : Action
    }

    /** A link the screen opens. */
    sealed class LinkTarget(val link: InternalLink) {
        /** A page of the charge history promotion. */
        class Web(link: InternalLink) : LinkTarget(link)
    }

    sealed interface ViewState {
        data object Loading : ViewState

        /**
         * The device's sections: [label] is its alert, [summary] its header image, [controls] its
         * charging preferences, [location] its telemetry, [telemetrySeverity] its charge summary,
         * [audio] the charge history promotion and [deviceSlot] the tariff switch card.
         */
        data class Loaded(
            val label: Label?,
            val headerName: String?,
            val summary: HeaderImageState,
            val deviceStatus: FlexDeviceStatusViewModel.FlexDeviceStatusViewState,
            val controls: FlexDevicePreferencesViewModel.ViewState,
            val location: Location.ViewState,
            val telemetrySeverity: TelemetrySeverity.ViewState,
            val audio: Audio.ViewState,
            val deviceSlot: DeviceSlot?,
            val navigation: Navigation?,
            val overlay: ChargeDialogContract?,
        ) : ViewState
    }

    /** The alert shown above the device; [text] is null when the alert has no message. */
    data class Label(val text: String?)

    /** The tariff switch slot: the card's [notice] and the promotion's pending action. */
    data class DeviceSlot(val notice: SylaRaCardModel?, val wifiNetwork: PromoAction?)

    /** A navigation the screen performs once, then reports handled. */
    sealed interface Navigation {
        /** The onboarding wizard [value]. */
        data class Feature(val value: String) : Navigation

        /** The explanation of how the device [value] is charged. */
        data class Screen(val value: String) : Navigation

        /** Nothing to open. */
        data object Stay : Navigation

        /** The charge history of the device [device] of the account [hub]. */
        data class Device(val hub: String, val device: FentaNiaDeviceId) : Navigation

        /** The app whose Android package link is [target]. */
        data class External(val target: String) : Navigation

        data class Link(val link: InternalLink) : Navigation

        /** The settings of the device [pin] of the account [code]. */
        data class Pin(val code: String, val pin: FentaNiaDeviceId) : Navigation

        /** The charging problems [code] of the last session. */
        data class Code(val code: List<TormeVikSession.ChargingProblem>) : Navigation
    }

    interface Factory : ComposeViewModelFactory<Action, ViewState> {
        fun create(deviceId: DeviceId): FlexDeviceControlsViewModel
    }

    /** Builds the screen's view model over the device controls view model [controlsFactory] makes. */
    class FactoryImpl(
        private val controlsFactory: ControlsViewModel.FlexDeviceControlsViewModelFactory,
    ) : Factory {
        override fun create(deviceId: DeviceId): FlexDeviceControlsViewModel =
            FlexDeviceControlsViewModel(controlsFactory.createViewModel(deviceId))
    }
}

/** The device controls view model's action for the screen's action. */
fun FlexDeviceControlsViewModel.Action.toControlsAction(): ControlsAction =
    when (this) {
        FlexDeviceControlsViewModel.Action.ScreenStarted -> ControlsAction.Refresh
        is FlexDeviceControlsViewModel.Action.DeviceStatusActionClicked -> ControlsAction.DeviceStatusAction(action)
        is FlexDeviceControlsViewModel.Action.StartWizard -> ControlsAction.NavigateToFentaNiaOnboardingScreen(wizardId)
        is FlexDeviceControlsViewModel.Action.ResumeWizard -> ControlsAction.NavigateToFentaNiaReAuthScreen(wizardId)
        is FlexDeviceControlsViewModel.Action.ShowOverlay -> ControlsAction.OnShowOverlay(overlay)
        is FlexDeviceControlsViewModel.Action.ControlActionClicked -> ControlsAction.PreferenceAction(action)
        is FlexDeviceControlsViewModel.Action.OpenDevice -> ControlsAction.NavigateToFentaNiaExplainerScreen(deviceId)
        is FlexDeviceControlsViewModel.Action.OpenApp -> ControlsAction.NavigateToExternalApp(androidAppPackageUri, iosAppLinkUri)
        is FlexDeviceControlsViewModel.Action.TelemetrySeverityActionClicked -> ControlsAction.ChargeSummaryAction(action)
        is FlexDeviceControlsViewModel.Action.OpenAccountDevice -> ControlsAction.NavigateToChargeHistoryScreen(accountNumber, deviceId)
        is FlexDeviceControlsViewModel.Action.ShowProblems -> ControlsAction.NavigateToChargingProblemsScreen(problems)
        is FlexDeviceControlsViewModel.Action.AudioActionClicked -> ControlsAction.ChargeHistoryPromoAction(action)
        is FlexDeviceControlsViewModel.Action.OpenLink -> when (target) {
            is FlexDeviceControlsViewModel.LinkTarget.Web -> ControlsAction.OpenLink(ControlsLink.ChargeHistoryPromo(target.link))
        }
        FlexDeviceControlsViewModel.Action.SettingsClicked -> ControlsAction.SettingsClicked
        FlexDeviceControlsViewModel.Action.NavigationHandled -> ControlsAction.OnNavigationHandled
        is FlexDeviceControlsViewModel.Action.OverlayActionClicked -> ControlsAction.OnOverlayConfirm(actionType)
        FlexDeviceControlsViewModel.Action.OverlayRetryRequested -> ControlsAction.OnOverlayDismiss
        is FlexDeviceControlsViewModel.Action.SlotActionClicked -> action
    }

/** The screen's state for the device controls view model's state. */
fun ControlsViewState.toScreenViewState(): FlexDeviceControlsViewModel.ViewState =
    when (this) {
        ControlsViewState.Loading -> FlexDeviceControlsViewModel.ViewState.Loading
        is ControlsViewState.Loaded -> toViewState()
    }

private fun ControlsViewState.Loaded.toViewState(): FlexDeviceControlsViewModel.ViewState.Loaded =
    FlexDeviceControlsViewModel.ViewState.Loaded(
        label = deviceAlert?.toLabel(),
        headerName = deviceName,
        summary = headerImage,
        deviceStatus = status,
        controls = preferences,
        location = when (telemetry) {
            is FlexDeviceTelemetryViewModel.ViewState.LoadedViewState -> Location.ViewState.Visible(telemetry.telemetry)
            else -> Location.ViewState.Hidden
        },
        telemetrySeverity = when (chargeSummary) {
            is FlexDeviceChargeSummaryViewModel.ViewState.LoadedState -> TelemetrySeverity.ViewState.Visible(chargeSummary)
            else -> TelemetrySeverity.ViewState.Hidden
        },
        audio = when (chargeHistoryPromoState) {
            is FlexDeviceChargeHistoryPromoViewModel.PromoViewState.PromoLoadedState -> Audio.ViewState.Active(chargeHistoryPromoState)
            else -> Audio.ViewState.Inactive
        },
        // The controls state carries the promotion's pending action but no card of its own.
        deviceSlot = sylaRa?.let { FlexDeviceControlsViewModel.DeviceSlot(notice = null, wifiNetwork = it) },
        navigation = navigationState?.toNavigation(),
        overlay = overlay,
    )

private fun FlexDeviceAlertsViewModel.ViewState.toLabel() = FlexDeviceControlsViewModel.Label(message)

private fun ControlsNavigation.toNavigation(): FlexDeviceControlsViewModel.Navigation =
    when (this) {
        is ControlsNavigation.OpenLink -> FlexDeviceControlsViewModel.Navigation.Link(flexDeviceControlsLink.link)
        is ControlsNavigation.OpenExternalApp -> FlexDeviceControlsViewModel.Navigation.External(androidAppPackageUri)
        is ControlsNavigation.Settings -> FlexDeviceControlsViewModel.Navigation.Pin(accountNumber, deviceId)
        is ControlsNavigation.ShowFentaNiaOnboardingScreen -> FlexDeviceControlsViewModel.Navigation.Feature(wizardId)
        is ControlsNavigation.ShowFentaNiaReAuthScreen -> FlexDeviceControlsViewModel.Navigation.Feature(wizardId)
        is ControlsNavigation.ShowChargeHistoryScreen -> FlexDeviceControlsViewModel.Navigation.Device(accountNumber, deviceId)
        is ControlsNavigation.ShowFentaNiaExplainedScreen -> FlexDeviceControlsViewModel.Navigation.Screen(deviceId)
        is ControlsNavigation.ShowChargingProblemsScreen -> FlexDeviceControlsViewModel.Navigation.Code(problems)
    }
