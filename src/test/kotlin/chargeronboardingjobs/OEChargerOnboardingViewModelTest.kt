package chargeronboardingjobs

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.bluetooth.ChargerBluetoothDeviceManagerImpl
import app.bluetooth.NetworkType
import app.bluetooth.permissions.BluetoothPermissionsViewModel
import app.charger.onboarding.OEChargerOnboardingAction
import app.charger.onboarding.OEChargerOnboardingState
import app.charger.onboarding.OEChargerOnboardingViewModel
import app.charger.onboarding.OEChargerOnboardingViewState
import app.credentials.ApolloOEBackendOEChargerCredentialsService
import app.credentials.RegionCheckedCredentialsGateway
import app.devicemanagement.WiFiDetailsViewModel
import app.fentania.networkservice.ApolloOnboardingService
import app.fentania.repository.FentaNiaOnboardingRepositoryImpl
import app.location.permissions.LocationPermissionsViewModel
import app.notification2.NotificationPermissionStore
import appconfig.AndroidAppConfigFetcher
import charger.onboarding.ChargerOnboardingViewModel
import charger.onboarding.NotificationsPromptViewModel
import charger.onboarding.VehicleSelectionAction
import charger.onboarding.VehicleSelectionState
import charger.onboarding.VehicleSelectionViewModel
import com.russhwolf.settings.SharedPreferencesSettings
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permissions.PermissionState
import permissions.PermissionStatus
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.appKrakenSelection
import testsupport.featureFlags

/** Setting up the own-brand charger, the screen built by OEChargerOnboardingViewModel over ChargerOnboardingViewModel.FactoryImpl. */
@RunWith(RobolectricTestRunner::class)
class OEChargerOnboardingViewModelTest {
    private val b = ChargerOnboardingBackend()

    @After
    fun stop() = b.close()

    /** The onboarding screen for the account's property, its collaborators as the app's ViewModelModule joins them. */
    private fun screen(charger: FakeBleCharger): ScreenViewModelRunner<OEChargerOnboardingAction, OEChargerOnboardingViewState> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val analytics = CompositeAnalyticsProvider(emptyList())
        val appConfig = AndroidAppConfigFetcher(context, false, "", "https://store.example/app", "", "", "")
        val settings = SharedPreferencesSettings(context.getSharedPreferences("charger-onboarding", 0))
        val onboarding = ChargerOnboardingViewModel.FactoryImpl(
            bluetoothDeviceManager = ChargerBluetoothDeviceManagerImpl(charger),
            wifiDetailsViewModelFactory = WiFiDetailsViewModel.FactoryImpl(analytics),
            vehicleSelectionViewModelFactory = VehicleSelectionViewModel.DefaultViewModelFactory(
                FentaNiaOnboardingRepositoryImpl(ApolloOnboardingService(b.client)), appConfig, FailOnErrorLogger,
            ),
            locationPermissionsViewModel = LocationPermissionsViewModel(),
            bluetoothPermissionsViewModel = BluetoothPermissionsViewModel(),
            notificationsPromptViewModel = NotificationsPromptViewModel(NotificationPermissionStore(settings, NotificationManagerCompat.from(context))),
            credentialsRepository = RegionCheckedCredentialsGateway(ApolloOEBackendOEChargerCredentialsService(b.client), appKrakenSelection(Locale.UK)),
            appConfigFetcher = appConfig,
            analyticsProvider = analytics,
            // The charger is to confirm it reached its OCPP server before the setup counts as done.
            featureFlagManager = featureFlags("""{"oe_charger_ocpp_check_enabled": true}"""),
            logger = FailOnErrorLogger,
        )
        return ScreenViewModelRunner(OEChargerOnboardingViewModel.FactoryImpl(onboarding).create(b.accountNumber, b.propertyId))
    }

    /** The user has read the pairing instructions and granted the permissions: the app looks for the charger. */
    private fun searching(charger: FakeBleCharger): ScreenViewModelRunner<OEChargerOnboardingAction, OEChargerOnboardingViewState> {
        val screen = screen(charger)
        assertEquals(OEChargerOnboardingState.PairingInstructions, screen.state.childViewState)
        screen.dispatch(OEChargerOnboardingAction.PairingInstructionsContinuePressed)
        // The screen reports what the user granted in the system's permission dialogs.
        screen.dispatch(OEChargerOnboardingAction.LocationPermissionsUpdated(PermissionStatus.Granted))
        screen.dispatch(OEChargerOnboardingAction.BluetoothPermissionsUpdated(PermissionState.Granted))
        return screen
    }

    private fun wifiCharger(inRange: Boolean = true) = FakeBleCharger(
        serialNumber = "OEC-0001",
        deviceUuid = "c0ffee00-0000-4000-8000-000000000001",
        networkType = NetworkType.WIFI.dataValue,
        inRange = inRange,
        networksInRange = mapOf("Garage" to "s3cret-pass"),
    )

    /**
     * J87: the user pairs the charger over Bluetooth, gives it their Wi-Fi, picks their vehicle and the charger is
     * registered: it gets its OCPP login from the backend and reaches its OCPP server, and the setup ends in success.
     */
    @Test
    fun chargerJoinsWiFiGetsItsOcppLoginAndIsRegisteredForTheVehicle() {
        b.charger.ocppCredentials["c0ffee00-0000-4000-8000-000000000001"] =
            stubs.graphql.ChargerOnboardingArea.OcppCredentials("CP-0001", "auth-key-1", "wss://ocpp.example/cs")
        b.charger.vehicleMakes["make-tesla"] = "Tesla"
        b.charger.vehicleVariants["variant-model-3"] = "Model 3" to 2023
        b.charger.chargePointMakes["Octopus"] = "Octopus"
        b.charger.chargePointVariants["954"] = "Home charger"
        val charger = wifiCharger()
        val screen = searching(charger)
        screen.awaitState { it.childViewState == OEChargerOnboardingState.DeviceConnected }
        screen.dispatch(OEChargerOnboardingAction.DeviceConnectedContinuePressed)
        screen.awaitState { it.childViewState is OEChargerOnboardingState.WiFiDetails }
        screen.dispatch(OEChargerOnboardingAction.ConnectWifi("Garage", "s3cret-pass"))

        // Once on Wi-Fi, the charger's OCPP credentials are fetched and the vehicle wizard starts for the property.
        screen.awaitState { (it.childViewState as? OEChargerOnboardingState.VehicleSelection)?.state is VehicleSelectionState.Loaded }
        val wizardId = b.flexDevice.wizards.values.single { w -> w.accountNumber == b.accountNumber && w.propertyId == b.propertyId }.id
        // The user picks the vehicle in the wizard's own screen; when it closes the app reads the wizard again.
        b.charger.chooseVehicle(wizardId, "make-tesla", "variant-model-3")
        screen.dispatch(OEChargerOnboardingAction.VehicleAction(VehicleSelectionAction.Skip))
        val chosen = screen.awaitState {
            ((it.childViewState as? OEChargerOnboardingState.VehicleSelection)?.state as? VehicleSelectionState.Loaded)?.submitButton?.isEnabled == true
        }
        assertEquals("Tesla", (((chosen.childViewState as OEChargerOnboardingState.VehicleSelection).state) as VehicleSelectionState.Loaded).vehicleMake.value)
        screen.dispatch(OEChargerOnboardingAction.VehicleAction(VehicleSelectionAction.Continue))

        screen.awaitState { it.childViewState == OEChargerOnboardingState.Success }
        assertEquals("Garage", charger.joinedNetwork)
        assertEquals(Triple("CP-0001", "auth-key-1", "wss://ocpp.example/cs"), charger.ocppLogin)
        assertEquals(
            "chargerapp://charger.example/home-evse/?code=c0ffee00-0000-4000-8000-000000000001",
            b.charger.continuations[wizardId],
        )
        assertEquals(listOf("connect", "pair", "credentials Garage", "ocpp CP-0001"), charger.log)
        screen.close()
    }

    /** With no charger in range the screen says none was found; once it is switched on, Retry finds and pairs it. */
    @Test
    fun noChargerFoundThenRetryPairsTheChargerOnceInRange() {
        val charger = wifiCharger(inRange = false)
        val screen = searching(charger)
        screen.awaitState { it.childViewState == OEChargerOnboardingState.DeviceNotFound }
        charger.inRange = true
        screen.dispatch(OEChargerOnboardingAction.Retry)
        screen.awaitState { it.childViewState == OEChargerOnboardingState.DeviceConnected }
        assertEquals("pair", charger.log.last())
        screen.close()
    }

    /**
     * When the charger drops the Bluetooth link during the Wi-Fi step the screen shows the lost-connection dialog;
     * dismissing it looks for the charger again and, once it is back, shows it connected without the dialog.
     */
    @Test
    fun lostConnectionDialogDismissedReconnectsToTheCharger() {
        val charger = wifiCharger()
        val screen = searching(charger)
        screen.awaitState { it.childViewState == OEChargerOnboardingState.DeviceConnected }
        screen.dispatch(OEChargerOnboardingAction.DeviceConnectedContinuePressed)
        screen.awaitState { it.childViewState is OEChargerOnboardingState.WiFiDetails && !it.showDisconnection }

        charger.disconnect()
        screen.awaitState { it.childViewState is OEChargerOnboardingState.WiFiDetails && it.showDisconnection }
        screen.dispatch(OEChargerOnboardingAction.DisconnectionDismissed)
        // Paired a second time, the charger is shown connected and the dialog is gone.
        val back = screen.awaitState {
            it.childViewState == OEChargerOnboardingState.DeviceConnected && charger.log.count { entry -> entry == "pair" } == 2
        }
        assertEquals(false, back.showDisconnection)
        screen.close()
    }
}
