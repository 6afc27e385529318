/*
 * Bridges the own-brand charger's onboarding screen to the shared charger onboarding view model.
 * Screen actions become OnboardingActions and are fed, in order, as one flow into the wrapped view
 * model's viewState. The onboarding step it returns is mapped back onto the screen's step type,
 * and the disconnection flag passes through unchanged. The constructor is internal, so callers get
 * an instance through the factory. Both mapping functions are when expressions with no else
 * branch, so the compiler requires every action and step to be mapped.
 */
package app.charger.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import charger.onboarding.ChargerOnboardingViewModel
import charger.onboarding.NetworkConnected
import charger.onboarding.OnboardingAction
import charger.onboarding.OnboardingState
import charger.onboarding.OnboardingViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The own-brand charger's onboarding screen: the screen's actions go to the charger onboarding view
 * model ([ChargerOnboardingViewModel], made for the account and property) as its OnboardingActions,
 * and its steps come back as the screen's [OEChargerOnboardingState].
 */
class OEChargerOnboardingViewModel internal constructor(
    private val onboardingViewModel: ComposeViewModel<OnboardingAction, OnboardingViewState>,
) : ComposeViewModel<OEChargerOnboardingAction, OEChargerOnboardingViewState>() {

    /** Makes the screen's view model for one account and property. */
    interface Factory : ComposeViewModelFactory<OEChargerOnboardingAction, OEChargerOnboardingViewState> {
        fun create(
            accountNumber: String,
            propertyId: String,
        ): ComposeViewModel<OEChargerOnboardingAction, OEChargerOnboardingViewState>
    }

    internal class FactoryImpl(
        private val onboardingViewModelFactory: ChargerOnboardingViewModel.Factory,
    ) : Factory {
        /**
         * Asks the onboarding factory for a view model for this account and property and wraps it;
         * the wrapper keeps no state of its own.
         */
        override fun create(
            accountNumber: String,
            propertyId: String,
        ): ComposeViewModel<OEChargerOnboardingAction, OEChargerOnboardingViewState> =
            OEChargerOnboardingViewModel(onboardingViewModelFactory.createViewModel(accountNumber, propertyId))
    }

    /**
     * flatMapConcat is marked experimental in kotlinx.coroutines, hence the opt-in.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Composable
    override fun viewState(events: Flow<OEChargerOnboardingAction>): OEChargerOnboardingViewState {
        // remember keyed on events keeps one mapped flow across recompositions and builds a new
        // one only when a different events flow arrives. flatMapConcat emits every action of one
        // screen action before taking the next, so DisconnectionDismissed always sends
        // ConnectionLostAcknowledged then RefreshDevices, with nothing between them.
        val actions = remember(events) { events.flatMapConcat { flowOf(*it.toOnboardingActions()) } }
        val viewState = onboardingViewModel.viewState(actions)
        // Only these two fields of the onboarding view state are read; the step goes through
        // toOEChargerOnboardingState below.
        return OEChargerOnboardingViewState(
            childViewState = viewState.childViewState.toOEChargerOnboardingState(),
            showDisconnection = viewState.showDisconnection,
        )
    }
}

/** The onboarding actions one screen action stands for, in the order they are sent. */
internal fun OEChargerOnboardingAction.toOnboardingActions(): Array<OnboardingAction> = when (this) {
    // Acknowledging the lost connection shows the connected step again and looks for the charger anew.
    OEChargerOnboardingAction.DisconnectionDismissed ->
        arrayOf(OnboardingAction.ConnectionLostAcknowledged, OnboardingAction.RefreshDevices)
    OEChargerOnboardingAction.PairingInstructionsContinuePressed -> arrayOf(OnboardingAction.PairingInstructionsContinuePressed)
    is OEChargerOnboardingAction.BluetoothPermissionsUpdated -> arrayOf(OnboardingAction.BluetoothPermissionsUpdated(status))
    is OEChargerOnboardingAction.LocationPermissionsUpdated -> arrayOf(OnboardingAction.LocationPermissionsUpdated(status))
    // The same RefreshDevices that follows a dismissed disconnection, sent here without the
    // acknowledgement.
    OEChargerOnboardingAction.Retry -> arrayOf(OnboardingAction.RefreshDevices)
    // The continue press reaches the onboarding view model as ConnectedAnimationComplete.
    OEChargerOnboardingAction.DeviceConnectedContinuePressed -> arrayOf(OnboardingAction.ConnectedAnimationComplete)
    is OEChargerOnboardingAction.WifiFormAction -> arrayOf(OnboardingAction.WiFiFormAction(action))
    is OEChargerOnboardingAction.ConnectWifi -> arrayOf(NetworkConnected(OnboardingAction.ConnectWiFi(ssid, password)))
    OEChargerOnboardingAction.RetryProvisioning -> arrayOf(OnboardingAction.RetryProvisioning)
    OEChargerOnboardingAction.RetryCredentials -> arrayOf(OnboardingAction.RetryCredentials)
    is OEChargerOnboardingAction.VehicleAction -> arrayOf(OnboardingAction.VehicleSelectionAction(action))
    is OEChargerOnboardingAction.PromptItemSelected -> arrayOf(OnboardingAction.NotificationsPrompt(action))
}

/** The screen's step for an onboarding step. */
internal fun OnboardingState.toOEChargerOnboardingState(): OEChargerOnboardingState = when (this) {
    // Several steps change name between the two types: BluetoothPairingInstructions becomes
    // PairingInstructions, NoDevicesFound becomes DeviceNotFound, Provisioning becomes
    // ProvisioningChargerServices and OCPPCredentials becomes OcppCredentials. The states carried
    // inside are passed on unchanged.
    OnboardingState.BluetoothPairingInstructions -> OEChargerOnboardingState.PairingInstructions
    is OnboardingState.BluetoothPermissions -> OEChargerOnboardingState.BluetoothPermissions(status)
    is OnboardingState.LocationPermissions -> OEChargerOnboardingState.LocationPermissions(status)
    OnboardingState.SearchingDevices -> OEChargerOnboardingState.SearchingDevices
    OnboardingState.NoDevicesFound -> OEChargerOnboardingState.DeviceNotFound
    OnboardingState.DeviceConnected -> OEChargerOnboardingState.DeviceConnected
    is OnboardingState.WiFiDetails -> OEChargerOnboardingState.WiFiDetails(state)
    is OnboardingState.Provisioning -> OEChargerOnboardingState.ProvisioningChargerServices(state)
    is OnboardingState.OCPPCredentials -> OEChargerOnboardingState.OcppCredentials(state)
    is OnboardingState.VehicleSelection -> OEChargerOnboardingState.VehicleSelection(state)
    is OnboardingState.NotificationsPrompt -> OEChargerOnboardingState.NotificationsPrompt(state)
    OnboardingState.Success -> OEChargerOnboardingState.Success
}
