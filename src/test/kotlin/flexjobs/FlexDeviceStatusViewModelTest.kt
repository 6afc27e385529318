/*
 * Drives the device status header's view model for an EV under smart control against an in-process
 * GraphQL backend and checks the charging plan it shows. The backend is seeded when the test
 * instance is built, with an account, its property and one device carrying two planned dispatches.
 * The test then wires the app's repositories over the backend's client, preloads them, and builds
 * the view model through its default factory. ScreenViewModelRunner collects states until a loaded
 * state with a charging plan appears. The plan's periods are compared as local times of day, and
 * the planned-dispatches query must be the last request sent.
 */
package flexjobs

import account.AccountRepositoryImpl
import account.model.Account
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.charging.ui.ChargingPlanState
import app.devices.flex.FlexElectricVehicle
import app.fentania.bumpcharge.BumpChargeRepositoryImpl
import app.fentania.networkservice.ApolloBoostService
import app.fentania.networkservice.ApolloKrakenFentaNiaDevicesService
import app.fentania.networkservice.ApolloKrakenFentaNiaDevicesStatesService
import app.fentania.networkservice.ApolloLegacyBatteryTelemetryService
import app.fentania.networkservice.ApolloPlannedDispatchesService
import app.fentania.networkservice.ApolloSuspendService
import app.fentania.networkservice.ApolloThermostatTelemetryService
import app.fentania.networkservice.HeatPumpTelemetryService
import app.fentania.networkservice.InverterTelemetryService
import app.fentania.repository.DevicesRepositoryImpl
import app.fentania.repository.FentaNiaDeviceStateRepositoryImpl
import app.fentania.repository.FentaNiaDeviceTelemetryRepositoryImpl
import app.fentania.repository.WizardRepository
import app.fentania.repository.FentaNiaPlannedDispatchesRepositoryImpl
import app.fentania.repository.SmartControlRepositoryImpl
import app.flex.device.FlexDeviceStatusViewModel
import app.flex.device.FlexDeviceStatusViewModel.FlexDeviceStatusViewState
import app.kraken.account.KrakenAccountService
import app.property3.Property
import app.property4.PropertyRepositoryImpl
import app.time.TimeOfDay
import com.russhwolf.settings.SharedPreferencesSettings
import fentania.FentaNiaControllableUseCaseImpl
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import property.ApolloKrakenPropertyService
import settings.SelectedPropertyStoreImpl
import stubs.graphql.AccountArea
import stubs.graphql.BackendStore
import stubs.graphql.FlexArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner

/** The status header of the device controls screen, as ServiceModule's DefaultFlexDeviceStatusViewModelFactory builds it. */
@RunWith(RobolectricTestRunner::class)
class FlexDeviceStatusViewModelTest {
    /**
     * The account number keys the backend's account, the user's account list, the property list
     * and the device's owner, so all four must agree.
     */
    private val account = Account("A-12AB34CD")
    /**
     * JUnit builds a new test instance for each test method, so each test gets a freshly seeded
     * backend.
     */
    private val backend = FlexBackend().apply {
        store.accounts[account.number] = BackendStore.Account(account.number)
        accountArea.userAccounts["user-1"] = listOf(account.number)
        // The property id P-1 must match the device's propertyId, the selectProperty call and the
        // Property handed to the factory.
        accountArea.properties[account.number] = listOf(AccountArea.Property("P-1", "1 Example Street, London", listOf("1 Example Street", "London"), "SW1A 1AA"))
        // The device state marks the EV as under smart control, the case in which the header shows
        // a charging plan. Its two dispatches become the two expected periods.
        flex.devices["ev-1"] = FlexArea.Device(
            id = "ev-1", accountNumber = account.number, name = "Model 3", propertyId = "P-1", state = "SMART_CONTROL_IN_PROGRESS",
            plannedDispatches = listOf(
                FlexArea.Dispatch("2026-12-17T23:30:00Z", "2026-12-18T01:00:00Z"),
                FlexArea.Dispatch("2026-12-18T03:00:00Z", "2026-12-18T05:30:00Z"),
            ),
        )
    }

    /**
     * The backend is closed after every test.
     */
    @After
    fun stop() = backend.close()

    /** J78: an EV under smart control shows its planned charging slots, in the market's time (UK, winter: UTC). */
    @Test
    fun smartChargingEvShowsItsPlannedSlots() {
        val client = backend.client
        // Mode 0 is a private preferences file. The same settings back the account repository and
        // the selected-property store, so the selection made below is what the property repository
        // reads.
        val settings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("flex-status", 0))
        // One selection instance is shared by the property repository and the planned-dispatches
        // repository.
        val krakens = backend.krakenSelection()
        val accounts = AccountRepositoryImpl(KrakenAccountService(client, FailOnErrorLogger), {}, settings)
        val properties = PropertyRepositoryImpl(ApolloKrakenPropertyService(client), SelectedPropertyStoreImpl(settings), krakens)
        val devices = DevicesRepositoryImpl(ApolloKrakenFentaNiaDevicesService(client))
        val deviceStates = FentaNiaDeviceStateRepositoryImpl(ApolloKrakenFentaNiaDevicesStatesService(client, FailOnErrorLogger))
        // Accounts, properties and devices are loaded before the controls screen opens (sign-in, the devices list), and
        // the screen's Refresh fetches the devices' states.
        properties.selectProperty("P-1")
        // runBlocking makes each refresh finish before the next starts and before the view model
        // exists, so the screen opens on loaded repositories.
        runBlocking {
            accounts.refreshAccounts()
            properties.refreshProperty(account.number)
            devices.refreshDevices(account.number)
            deviceStates.refreshDeviceSettings(account.number)
        }
        // The factory gets the same deviceStates, accounts, properties and devices instances that
        // were refreshed above, so it sees their loaded data.
        val factory = FlexDeviceStatusViewModel.DefaultFlexDeviceStatusViewModelFactory(
            deviceStateRepository = deviceStates,
            plannedDispatchesRepository = FentaNiaPlannedDispatchesRepositoryImpl(ApolloPlannedDispatchesService(client, FailOnErrorLogger), krakens),
            telemetryRepository = FentaNiaDeviceTelemetryRepositoryImpl(
                HeatPumpTelemetryService(client), InverterTelemetryService(client), ApolloLegacyBatteryTelemetryService(client),
                ApolloThermostatTelemetryService(client), FailOnErrorLogger,
            ),
            smartControlRepository = SmartControlRepositoryImpl(ApolloSuspendService(client)),
            fentaNiaControllableUseCase = FentaNiaControllableUseCaseImpl(accounts, properties, devices),
            // The app's onboarding repository (FentaNiaOnboardingRepositoryImpl) is out of the build; a device under smart
            // control offers no onboarding step, so the screen must not ask for a wizard at all.
            onboardingRepository = java.lang.reflect.Proxy.newProxyInstance(
                WizardRepository::class.java.classLoader, arrayOf(WizardRepository::class.java),
            ) { proxy, method, args ->
                when (method.name) {
                    "equals" -> proxy === args!![0]
                    "hashCode" -> System.identityHashCode(proxy)
                    "toString" -> "no onboarding wizards"
                    else -> throw AssertionError("no onboarding wizard expected: ${method.name}")
                }
            } as WizardRepository,
            bumpChargeRepository = BumpChargeRepositoryImpl(ApolloBoostService(client)),
            logger = FailOnErrorLogger,
        )
        // The Europe/London time zone turns the UTC dispatch times into local times of day. For
        // example, 23:30Z to 01:00Z becomes TimeOfDay(23, 30) to TimeOfDay(1, 0), since in winter
        // London is on UTC+0.
        val property = Property("P-1", "1 Example Street, London", listOf("1 Example Street", "London"), "SW1A 1AA", null, null, TimeZone.of("Europe/London"))
        // The vehicle's id and propertyId must match the seeded device ev-1 and property P-1.
        val screen = ScreenViewModelRunner(factory.create(FlexElectricVehicle(id = "ev-1", isLive = true, name = "Model 3", propertyId = "P-1"), account, property))

        // States before the plan arrives, such as loading states or a loaded state without a plan,
        // are skipped. The cast cannot fail because the predicate already checked the type.
        val loaded = screen.awaitState { (it as? FlexDeviceStatusViewState.Loaded)?.statusCard?.statusInfo is ChargingPlanState.ChargingPlan } as FlexDeviceStatusViewState.Loaded
        // The second slot's end, 01:00, is numerically before its start, 23:30, because it falls
        // on the next day and TimeOfDay keeps no date.
        val plan = loaded.statusCard.statusInfo as ChargingPlanState.ChargingPlan
        assertEquals(
            listOf(TimeOfDay(23, 30) to TimeOfDay(1, 0), TimeOfDay(3, 0) to TimeOfDay(5, 30)),
            plan.periods.map { it.start to it.end },
        )
        // Requiring this query to be the last request shows that the screen sent nothing after
        // fetching the plan.
        assertEquals("FlexPlannedDispatches", backend.operations.last())
        // Closes the runner.
        screen.close()
    }
}
