/*
 * Renders the charger onboarding flow as a single Compose screen driven by the view model's state.
 * It reads the location and Bluetooth permission state and gets a view model built for the given
 * account number and property id. It then collects the view model's view state and shows one child
 * view per OEChargerOnboardingState case inside a branded scaffold, with animated changes between
 * steps. User input becomes OEChargerOnboardingAction values sent through print, the view model's
 * onAction. Settings, email, tab and close requests go straight to the AccountNavigator instead. A
 * disconnection dialog is drawn alongside the scaffold whenever the state's showDisconnection flag
 * is set.
 */
package app.charger.setup

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import app.devicemanagement.bluetoothpermission.BluetoothPermissionsView
import app.bluetooth.OEChargerBrandingScaffold
import app.bluetooth.OEChargerDeviceSearchView
import app.bluetooth.OEChargerNoDevicesFoundView
import app.bluetooth.OEChargerWiFiDetailsView
import app.devicemanagement.bluetoothpermission.BluetoothPermissionState
import app.devicemanagement.bluetoothpermission.observeBluetoothPermissionState
import app.charger.onboarding.OEChargerOnboardingAction
import app.charger.onboarding.OEChargerOnboardingState
import app.charger.onboarding.OEChargerOnboardingViewModel
import charger.onboarding.VehicleSelectionAction
import app.devicemanagement.BluetoothDeviceConnectedView
import app.devicemanagement.R
import app.devicemanagement.WiFiDetailsAction
import app.locationpermission.LocationPermissionState
import app.locationpermission.LocationPermissionsView
import app.locationpermission.observeLocationPermissionState
import app.mvi.composeViewModel
import app.navigation13.AccountNavigator
import app.navigation3.TabBarItem
import app.navigation3.DevicesTabBarItem
import app.summary.createSummary
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import app.ui.actionrow.CoralButton
import app.ui.actionrow.CoralDialog
import coral.ui.ToolbarBackButton
import faq.Email

// Non-dismissable dialog shown when the charger connection is lost.
@Composable
private fun DisconnectionMessage(
  show: Boolean,
  onDismiss: () -> Unit,
): Unit
{
  // The title, message and button label all come from string resources, so the dialog text follows
  // the device locale.
  val title: String = stringResource(R.string.charger_disconnected_title)
  val message: String = stringResource(R.string.charger_disconnected_message)
  val buttonText: String = stringResource(R.string.charger_disconnected_button)
  // With back press and outside taps both disabled, the button is the only way to close the
  // dialog, and it routes through onDismiss.
  CoralDialog(
    show,
    title,
    message,
    CoralButton(buttonText) { onDismiss() },
    null,
    DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    {}
  )
}

/**
 * Opts in to Accompanist's experimental permissions API, which is referenced in this function's
 * signature scope.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
public fun OEChargerOnboardingScreen(
  navigator: AccountNavigator,
  accountNumber: String,
  propertyId: String,
): Unit
{
  val locationPermission: LocationPermissionState = observeLocationPermissionState()
  val bluetoothPermission: BluetoothPermissionState = observeBluetoothPermissionState()
  val context: Context = LocalContext.current
  // The factory lambda passes accountNumber and propertyId into the view model it creates.
  val vm = composeViewModel()
  { factory: OEChargerOnboardingViewModel.Factory ->
    factory.create(accountNumber, propertyId)
  }
  // remember keeps the same flow instance across recompositions, so collectAsState keeps its
  // collection running instead of restarting it. The current value is paired with a bound
  // reference to onAction and destructured into viewState and print.
  val (viewState, print) = remember { vm.viewStateFlow }.collectAsState().value to vm::onAction
  // The dialog is shown whenever viewState.showDisconnection is true, whatever the current step.
  // Dismissing it only reports DisconnectionDismissed, and the view model decides what state
  // follows.
  DisconnectionMessage(viewState.showDisconnection)
  {
    print(OEChargerOnboardingAction.DisconnectionDismissed)
  }
  OEChargerBrandingScaffold(
    {
      // The back button closes the whole screen from any step. It does not step back within the
      // flow.
      ToolbarBackButton()
      {
        navigator.closeScreen()
      }
    }
  )
  {
    // contentKey uses the state's class, so only a change of step animates. For example, two
    // WiFiDetails values holding different form states share a key and update in place without a
    // transition.
    AnimatedContent(
      targetState = viewState.childViewState,
      transitionSpec = transitionSpec(),
      label = "OEChargerOnboardingAnimation",
      contentKey = { state -> state::class }
    )
    {
      childViewState ->
      when (childViewState)
      {
        OEChargerOnboardingState.PairingInstructions ->
        {
          ChargerBluetoothPairingInstructionsView()
          {
            print(OEChargerOnboardingAction.PairingInstructionsContinuePressed)
          }
        }

        is OEChargerOnboardingState.BluetoothPermissions ->
        {
          // The effect runs on entering this step and again each time bluetoothPermission.state
          // changes. Each run reports the current status to the view model, which decides whether
          // to move on.
          LaunchedEffect(bluetoothPermission.state)
          {
            print(OEChargerOnboardingAction.BluetoothPermissionsUpdated(bluetoothPermission.status))
          }
          BluetoothPermissionsView(
            bluetoothPermission,
            {
              navigator.openAppSettings()
            },
            {
              navigator.openBluetoothSettings()
            }
          )
        }

        is OEChargerOnboardingState.LocationPermissions ->
        {
          // Works the same way as the Bluetooth step: keyed on locationPermission.state, it
          // forwards the latest status whenever that state changes.
          LaunchedEffect(locationPermission.state)
          {
            print(OEChargerOnboardingAction.LocationPermissionsUpdated(locationPermission.status))
          }
          LocationPermissionsView(
            locationPermission,
            {
              navigator.openAppSettings()
            },
            {
              navigator.openLocationSettings()
            }
          )
        }

        OEChargerOnboardingState.SearchingDevices ->
        {
          // This view takes no callbacks. The flow leaves this step only when the view model
          // publishes a new state.
          OEChargerDeviceSearchView()
        }

        is OEChargerOnboardingState.DeviceNotFound ->
        {
          OEChargerNoDevicesFoundView()
          {
            print(OEChargerOnboardingAction.Retry)
          }
        }

        OEChargerOnboardingState.DeviceConnected ->
        {
          BluetoothDeviceConnectedView()
          {
            print(OEChargerOnboardingAction.DeviceConnectedContinuePressed)
          }
        }

        is OEChargerOnboardingState.WiFiDetails ->
        {
          // The nested form state is passed down unchanged, so the view's fields reflect whatever
          // the view model last emitted.
          val state = childViewState.state
          OEChargerWiFiDetailsView(
            state,
            {
              // Alert, field and password events are wrapped in WifiFormAction. Submitting instead
              // sends ssid and password together as ConnectWifi.
              print(OEChargerOnboardingAction.WifiFormAction(WiFiDetailsAction.SSIDAlertAcknowledged))
            },
            {
              print(OEChargerOnboardingAction.WifiFormAction(WiFiDetailsAction.SSIDFieldTapped))
            },
            { password ->
              print(OEChargerOnboardingAction.WifiFormAction(WiFiDetailsAction.PasswordUpdated(password)))
            },
            { ssid, password ->
              print(OEChargerOnboardingAction.ConnectWifi(ssid, password))
            }
          )
        }

        is OEChargerOnboardingState.ProvisioningChargerServices ->
        {
          val state = childViewState.state
          ChargerProvisioning(
            state,
            {
              print(OEChargerOnboardingAction.RetryProvisioning)
            },
            {
              // The email summary is built from the value the view hands back, plus the context
              // captured from LocalContext at the top of the function.
              navigator.sendEmail(Email.createSummary(it, context))
            }
          )
        }

        is OEChargerOnboardingState.OcppCredentials ->
        {
          val state = childViewState.state
          OcppCredentialsView(
            state,
            {
              // Retrying credentials sends its own RetryCredentials action, distinct from
              // RetryProvisioning in the previous step.
              print(OEChargerOnboardingAction.RetryCredentials)
            },
            {
              navigator.sendEmail(Email.createSummary(it, context))
            }
          )
        }

        is OEChargerOnboardingState.VehicleSelection ->
        {
          val state = childViewState.state
          OEChargerVehicleSelectionView(
            state,
            {
              // Every vehicle-screen button is wrapped in VehicleAction, except the email request,
              // which goes to the navigator.
              print(OEChargerOnboardingAction.VehicleAction(VehicleSelectionAction.SelectVehicle))
            },
            {
              print(OEChargerOnboardingAction.VehicleAction(VehicleSelectionAction.AddVehicle))
            },
            {
              print(OEChargerOnboardingAction.VehicleAction(VehicleSelectionAction.Skip))
            },
            {
              print(OEChargerOnboardingAction.VehicleAction(VehicleSelectionAction.Continue))
            },
            {
              navigator.sendEmail(Email.createSummary(it, context))
            },
            {
              print(OEChargerOnboardingAction.VehicleAction(VehicleSelectionAction.Close))
            }
          )
        }

        is OEChargerOnboardingState.NotificationsPrompt ->
        {
          val state = childViewState.state
          ChargerNotificationsPrompt(
            state,
            {
              // The chosen prompt item is forwarded as it was received. Opening notification
              // settings bypasses the view model.
              print(OEChargerOnboardingAction.PromptItemSelected(it))
            },
            {
              navigator.openNotificationSettings()
            }
          )
        }

        OEChargerOnboardingState.Success ->
        {
          ChargerSuccess()
          {
            // Finishing switches to the devices tab rather than calling closeScreen.
            navigator.openTab(DevicesTabBarItem)
          }
        }
      }
    }
  }
}
