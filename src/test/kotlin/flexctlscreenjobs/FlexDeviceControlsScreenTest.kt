package flexctlscreenjobs

import account.AccountRepositoryImpl
import account.model.Account
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.cards.DeviceCard
import app.cards.DeviceCardEventBase
import app.dalvetia.Country
import app.device.control.DeviceControlCallbacks
import app.device.control.DeviceControlRenderers
import app.devicesettings.PreferenceScheduleMapper
import app.fentania.bumpcharge.BumpChargeRepositoryImpl
import app.fentania.networkservice.ApolloBoostService
import app.fentania.networkservice.ApolloChargeHistoryService
import app.fentania.networkservice.ApolloKrakenFentaNiaDevicesService
import app.fentania.networkservice.ApolloKrakenFentaNiaDevicesStatesService
import app.fentania.networkservice.ApolloLegacyBatteryTelemetryService
import app.fentania.networkservice.ApolloPlannedDispatchesService
import app.fentania.networkservice.ApolloSuspendService
import app.fentania.networkservice.ApolloThermostatTelemetryService
import app.fentania.networkservice.DevicePreferencesService
import app.fentania.networkservice.HeatPumpTelemetryService
import app.fentania.networkservice.InverterTelemetryService
import app.fentania.repository.DevicesRepositoryImpl
import app.fentania.repository.FentaNiaDeviceChargeHistoryRepositoryImpl
import app.fentania.repository.FentaNiaDeviceChargeSummaryRepositoryImpl
import app.fentania.repository.FentaNiaDevicePreferencesRepositoryImpl
import app.fentania.repository.FentaNiaDeviceStateRepositoryImpl
import app.fentania.repository.FentaNiaDeviceTelemetryRepositoryImpl
import app.fentania.repository.FentaNiaDevicesAlertRepositoryImpl
import app.fentania.repository.FentaNiaPlannedDispatchesRepositoryImpl
import app.fentania.repository.SetupRepositoryImpl
import app.fentania.repository.SmartControlRepositoryImpl
import app.fentania.repository.WizardRepository
import app.flex.device.FlexDeviceAlertsViewModel
import app.flex.device.FlexDeviceChargeHistoryPromoViewModel
import app.flex.device.FlexDeviceChargeSummaryViewModel
import app.flex.device.FlexDeviceControlsHeaderImageViewModel
import app.flex.device.FlexDeviceControlsViewModel.FlexDeviceControlsAction
import app.flex.device.FlexDeviceControlsViewModel.FlexDeviceControlsViewModelFactoryImpl
import app.flex.device.FlexDevicePreferencesViewModel
import app.flex.device.FlexDeviceStatusViewModel
import app.flex.device.FlexDeviceTelemetryViewModel
import app.heatpump.schedule.mapper.ScheduleMapperImpl
import app.kraken.account.KrakenAccountService
import app.locale.KrakenLocaleSettings
import app.mvi.ComposeViewModelFactoryStore
import app.mvi.LocalComposeViewModelFactoryStore
import app.property4.PropertyRepositoryImpl
import app.theme.BrandTheme
import app.tormevik.model.FentaNiaDeviceId
import app.ui.actionrow.BrisaTecStrings
import app.urls.KrakenServicePathProvider
import beldelia.ui.PromoAction
import beldelia.ui.SylaRaCardModel
import com.russhwolf.settings.SharedPreferencesSettings
import dashboardjobs.cmsClient
import dashboardjobs.cmsSettings
import fentania.FentaNiaControllableUseCaseImpl
import fentania.StartBumpChargeAndRefreshDeviceStatusUseCaseImpl
import fentania.promo.FentaNiaPromoServiceImpl
import flexjobs.FlexBackend
import garmebex.FlexDeviceControlsRoute
import java.lang.reflect.Proxy
import java.time.Duration
import kotlin.time.Clock
import kotlinx.coroutines.runBlocking
import markets.MarketSdkConfigurator
import navigation3.ScreenProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import property.ApolloKrakenPropertyService
import quickactions.QuickActionEvent
import settings.SelectedPropertyStoreImpl
import stubs.graphql.AccountArea
import stubs.graphql.BackendStore
import stubs.graphql.FlexPromoCmsArea
import stubs.graphql.FlexArea
import stubs.graphql.GraphQlBackend
import testsupport.FailOnErrorLogger
import testsupport.featureFlags
import testsupport.releaseUiDispatcher
import viewmodel.FlexDeviceControlsViewModel

/** J76 (the controls screen as drawn): the EV's charge target and ready-by time, and saving them from the editor. */
@RunWith(RobolectricTestRunner::class)
class FlexDeviceControlsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val account = Account("A-12AB34CD")
    private val everyDay = listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY")
    private val backend = FlexBackend().apply {
        store.accounts[account.number] = BackendStore.Account(account.number)
        accountArea.userAccounts["user-1"] = listOf(account.number)
        accountArea.properties[account.number] = listOf(AccountArea.Property("P-1", "1 Example Street, London", listOf("1 Example Street", "London"), "SW1A 1AA"))
        flex.devices["ev-1"] = FlexArea.Device(
            id = "ev-1", accountNumber = account.number, name = "Model 3", propertyId = "P-1", state = "SMART_CONTROL_IN_PROGRESS",
            preferences = FlexArea.Preferences(
                "ABSOLUTE_STATE_OF_CHARGE", "PERCENTAGE", "CHARGE", everyDay.map { FlexArea.Schedule(it, "07:00", null, 80.0) },
            ),
        )
    }
    /** The CMS (charge history promo content); the promo is off with charging history switched off, so it holds nothing. */
    private val cms = GraphQlBackend(BackendStore(), areas = listOf(FlexPromoCmsArea()))

    @After
    fun stop() {
        backend.close()
        cms.close()
    }

    /** ServiceModule.provideHomeViewModelFactory over ServiceModule's section factories and repositories, after sign-in. */
    private fun controlsFactory(): FlexDeviceControlsViewModel.Factory {
        val client = backend.client
        val settings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("flex-controls-screen", 0))
        val krakens = backend.krakenSelection()
        val flags = featureFlags("{}")
        val analytics = CompositeAnalyticsProvider(emptyList())
        val accounts = AccountRepositoryImpl(KrakenAccountService(client, FailOnErrorLogger), {}, settings)
        val properties = PropertyRepositoryImpl(ApolloKrakenPropertyService(client), SelectedPropertyStoreImpl(settings), krakens)
        val devices = DevicesRepositoryImpl(ApolloKrakenFentaNiaDevicesService(client))
        val deviceStates = FentaNiaDeviceStateRepositoryImpl(ApolloKrakenFentaNiaDevicesStatesService(client, FailOnErrorLogger))
        val telemetry = FentaNiaDeviceTelemetryRepositoryImpl(
            HeatPumpTelemetryService(client), InverterTelemetryService(client), ApolloLegacyBatteryTelemetryService(client),
            ApolloThermostatTelemetryService(client), FailOnErrorLogger,
        )
        val controllable = FentaNiaControllableUseCaseImpl(accounts, properties, devices)
        val bumpCharge = BumpChargeRepositoryImpl(ApolloBoostService(client))
        val chargeHistory = ApolloChargeHistoryService(client, Clock.System, FailOnErrorLogger)
        // Sign-in, the dashboard and the devices list have loaded these before the controls screen opens.
        properties.selectProperty("P-1")
        runBlocking {
            accounts.refreshAccounts()
            properties.refreshProperty(account.number)
            devices.refreshDevices(account.number)
            deviceStates.refreshDeviceSettings(account.number)
        }
        val alerts = FentaNiaDevicesAlertRepositoryImpl(ApolloKrakenFentaNiaDevicesService(client))
        return FlexDeviceControlsViewModel.FactoryImpl(
            FlexDeviceControlsViewModelFactoryImpl(
                accountRepository = accounts,
                propertyRepository = properties,
                headerImageFactory = FlexDeviceControlsHeaderImageViewModel.DefaultHeaderImageViewModelFactory(telemetry, deviceStates),
                fentaNiaControllableUseCase = controllable,
                preferencesFactory = FlexDevicePreferencesViewModel.ViewModelFactoryImpl(
                    deviceStateRepository = deviceStates,
                    preferencesRepository = FentaNiaDevicePreferencesRepositoryImpl(DevicePreferencesService(client)),
                    preferenceModelFactory = PreferenceScheduleMapper(ScheduleMapperImpl(Clock.System)),
                    startBumpChargeAndRefreshStatusUseCase = StartBumpChargeAndRefreshDeviceStatusUseCaseImpl(bumpCharge, deviceStates, FailOnErrorLogger),
                    smartControlRepository = SmartControlRepositoryImpl(ApolloSuspendService(client)),
                    featureFlagManager = flags,
                    logger = FailOnErrorLogger,
                ),
                statusFactory = FlexDeviceStatusViewModel.DefaultFlexDeviceStatusViewModelFactory(
                    deviceStateRepository = deviceStates,
                    plannedDispatchesRepository = FentaNiaPlannedDispatchesRepositoryImpl(ApolloPlannedDispatchesService(client, FailOnErrorLogger), krakens),
                    telemetryRepository = telemetry,
                    smartControlRepository = SmartControlRepositoryImpl(ApolloSuspendService(client)),
                    fentaNiaControllableUseCase = controllable,
                    onboardingRepository = noOnboardingWizards,
                    bumpChargeRepository = bumpCharge,
                    logger = FailOnErrorLogger,
                ),
                chargeSummaryFactory = FlexDeviceChargeSummaryViewModel.DefaultViewModelFactory(
                    FentaNiaDeviceChargeSummaryRepositoryImpl(chargeHistory), krakens, flags, analytics, FailOnErrorLogger,
                ),
                chargeHistoryPromoFactory = FlexDeviceChargeHistoryPromoViewModel.PromoViewModelFactoryImpl(
                    SetupRepositoryImpl(krakens, FentaNiaPromoServiceImpl(cmsClient(cmsSettings(cms)), KrakenServicePathProvider(KrakenLocaleSettings())), "en"),
                    FentaNiaDeviceChargeHistoryRepositoryImpl(chargeHistory),
                    flags,
                    FailOnErrorLogger,
                ),
                telemetryFactory = FlexDeviceTelemetryViewModel.FactoryImpl(telemetry, FailOnErrorLogger),
                alertsFactory = FlexDeviceAlertsViewModel.FlexDeviceAlertsViewModelFactoryImpl(alerts, FailOnErrorLogger),
                // The tariff switch card's factory is an optional binding; the app runs without it.
                sylaRaFactory = null,
                configuration = ScreenProvider { MarketSdkConfigurator.sdkConfiguration.buildConfigurations().getValue(Country.GreatBritain) },
                analyticsProvider = analytics,
            ),
        )
    }

    /**
     * The app's onboarding repository (FentaNiaOnboardingRepositoryImpl) is out of the build; a device under smart
     * control offers no onboarding step, so the screen must not ask for a wizard at all.
     */
    private val noOnboardingWizards = Proxy.newProxyInstance(WizardRepository::class.java.classLoader, arrayOf(WizardRepository::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args!![0]
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "no onboarding wizards"
            else -> throw AssertionError("no onboarding wizard expected: ${method.name}")
        }
    } as WizardRepository

    /** Runs the main looper (where the screen's view model and the backend's answers land) until [condition] holds. */
    private fun awaitScreen(condition: () -> Boolean) {
        val deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (!condition()) {
            check(System.nanoTime() < deadline) { "screen never got there:\n" + compose.onRoot(useUnmergedTree = true).printToString() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * J76: the controls screen shows the EV's charge target (80%) and ready-by time (07:00) from the backend; tapping
     * the target opens the preference editor, and its Save sends the schedule to the backend.
     */
    @Test
    fun showsTheChargeTargetAndReadyByTimeAndTheEditorSavesThem() {
        releaseUiDispatcher()
        // The factory store that app.di6.ScreenModule provides (its constructor is the module's own).
        val store = ComposeViewModelFactoryStore::class.java.getDeclaredConstructor(Map::class.java)
            .apply { isAccessible = true }
            .newInstance(mapOf(FlexDeviceControlsViewModel.Factory::class.java to controlsFactory()))
        val context = ApplicationProvider.getApplicationContext<Context>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            activity.get().setContent {
                CompositionLocalProvider(LocalComposeViewModelFactoryStore provides store) {
                    BrandTheme { FlexDeviceControlsRoute(FentaNiaDeviceId("ev-1"), callbacks, noSlots) }
                }
            }
            // The preferences section listens for the screen's Refresh once it has the device's state; the screen sends
            // it when its controls first show, so a pull to refresh is what a user would do if it came too early.
            awaitScreen { shown("80%") }
            compose.onNodeWithText("Model 3").assertExists()
            compose.onNodeWithText(context.getString(BrisaTecStrings.absolutePreferenceTitle)).assertExists()
            compose.onNodeWithText("07:00").assertExists()

            compose.onNodeWithText("80%").performScrollTo().performClick()
            val save = context.getString(BrisaTecStrings.save)
            awaitScreen { shown(save) }
            compose.onNodeWithText(save).performScrollTo().performClick()
            awaitScreen { "SetFentaNiaDevicePreferences" in backend.operations }
            // Saved, the editor closes (the save has finished before the screen is torn down).
            awaitScreen { !shown(save) }

            assertEquals(
                everyDay.map { FlexArea.Schedule(it, "07:00", null, 80.0) },
                backend.flex.devices["ev-1"]!!.preferences!!.schedules,
            )
        } finally {
            activity.pause().stop().destroy()
        }
    }

    /** The navigation the app hands in: no navigation is expected here. */
    private val callbacks = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeviceControlCallbacks::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args?.get(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "DeviceControlCallbacks"
            else -> throw AssertionError("no navigation expected: ${method.name}")
        }
    } as DeviceControlCallbacks

    /** The app's device slot UI (devices/slot/OctopusDevicesSlotUi) is out of the build; this screen shows no slot card here. */
    private val noSlots = object : DeviceControlRenderers {
        @Composable
        override fun renderDeviceControls(deviceCard: DeviceCard, onDeviceSelected: (DeviceCard) -> Unit) = Unit

        @Composable
        override fun renderActionSheet(
            sylaRaCard: SylaRaCardModel,
            promoAction: PromoAction?,
            onLoadingComplete: (FlexDeviceControlsAction) -> Unit,
        ) = Unit

        @Composable
        override fun renderQuickActions(
            showQuickActionSheet: Boolean,
            selectedDevice: DeviceCardEventBase,
            onQuickActionEvent: (event: QuickActionEvent) -> Unit,
        ) = Unit
    }
}
