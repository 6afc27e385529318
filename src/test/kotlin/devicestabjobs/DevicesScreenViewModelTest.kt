/*
 * Runs the Devices tab view model against a backend seeded with one account, its single property
 * P-1, one electric vehicle and the device kinds the account may enrol. JUnit builds a fresh
 * instance for each test, so every test gets its own freshly seeded backend, and stop closes it
 * afterwards. Each test can change the seed, builds the view model through devicesTab(), and wraps
 * it in ScreenViewModelRunner. It then waits for a view state that matches a predicate, asserts on
 * that state and closes the runner. Changes to the seed are made before devicesTab() runs, so the
 * view model's first load already sees them.
 */
package devicestabjobs

import account.AccountRepositoryImpl
import account.model.Account
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.cards.DeviceCardActionMapper
import app.cards.DeviceCardMapper
import app.cards.EVCard
import app.cards.NullActionProvider
import app.cards.Severity
import app.cards.StatusIndicator
import app.fentania.networkservice.ApolloDaikinFentaNiaHeatPumpService
import app.fentania.networkservice.ApolloDeviceEligibilityService
import app.fentania.networkservice.ApolloKrakenFentaNiaDevicesService
import app.fentania.networkservice.ApolloKrakenFentaNiaDevicesStatesService
import app.fentania.networkservice.ApolloLegacyBatteryTelemetryService
import app.fentania.networkservice.ApolloResumableWizardService
import app.fentania.networkservice.ApolloThermostatTelemetryService
import app.fentania.networkservice.DevicePreferencesService
import app.fentania.networkservice.HeatPumpTelemetryService
import app.fentania.networkservice.InverterTelemetryService
import app.fentania.repository.DevicesRepositoryImpl
import app.fentania.repository.FentaNiaDevicePreferencesRepositoryImpl
import app.fentania.repository.FentaNiaDeviceStateRepositoryImpl
import app.fentania.repository.FentaNiaDeviceTelemetryRepositoryImpl
import app.fentania.repository.FentaNiaDevicesAlertRepositoryImpl
import app.fentania.repository.HeatPumpRepositoryImpl
import app.fentania.repository2.FentaNiaEligibilityRepositoryImpl
import app.fentania.repository2.FentaNiaResumableWizardRepositoryImpl
import app.fentania.repository2.KrakenProductRepositoryImpl
import app.heatpump.schedule.mapper.ScheduleMapperImpl
import app.kraken.account.KrakenAccountService
import app.locale.KrakenLocaleSettings
import app.property4.PropertyRepositoryImpl
import app.schema.json.JsonSchemas
import app.urls.KrakenServicePathProvider
import callano.FakeDeviceMapper
import callano.mapper.CompositeDeviceCardMapper
import callano.mapper.CompositeDeviceControlsMapper
import callano.viewmodel.DevicesEvreLioViewModel
import callano.viewmodel.DevicesFooterViewModel
import callano.viewmodel.DevicesResumableWizardViewModel
import callano.viewmodel.DevicesScreenViewModel
import callano.viewmodel.DevicesScreenViewModel.ViewState
import callano.viewmodel.NorraVelViewModel
import callano.viewmodel.NorraVelViewModel.NorraVelViewState
import com.russhwolf.settings.SharedPreferencesSettings
import dashboardjobs.cmsClient
import dashboardjobs.cmsSettings
import devices.quickaction.DevicesRefreshUseCase
import devices.quickaction.EmptyQuickActionProvider
import devices.quickaction.FentaNiaDevicesUseCase
import devices.quickaction.NoDevicesChecker
import devices.quickaction.RefreshDeviceStatusDashboardUseCaseImpl
import devices.quickaction.ShowAddDeviceUseCaseImpl
import devices.valueproposition.StoryblokValuePropositionService
import graphqlbackend.AppGraphQlClients
import kotlin.time.Clock
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import property.ApolloKrakenPropertyService
import quickactions.viewmodel.QuickActionsViewModel
import settings.SelectedPropertyStoreImpl
import stubs.graphql.AccountArea
import stubs.graphql.BackendStore
import stubs.graphql.FlexArea
import telnonix.ApolloTelnoNixService
import telnonix.TelnoNixRepositoryImpl
import telnonix.viewmodel.TelnoNixViewModel
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags

/** The Devices tab (DevicesScreenViewModel with its picker, wizard, footer and quick-action children) as FentaNiaFactoryModule joins it. */
@RunWith(RobolectricTestRunner::class)
class DevicesScreenViewModelTest {
    /**
     * The account number is the key that links the store, the account area, the flex device and
     * the eligibility list to one another.
     */
    private val account = Account("A-12AB34CD")
    /**
     * Each of the seven days gets the same 07:30 schedule with an 80.0 target, so the ready-by
     * time the card shows does not depend on which day the test runs.
     */
    private val everyDay = listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY")
    private val backend = DevicesTabBackend().apply {
        // The store needs an account record before the account area's user and property entries
        // can resolve to it.
        store.accounts[account.number] = BackendStore.Account(account.number)
        // user-1 is the user that DevicesTabBackend's token maps to, so the signed-in client sees
        // this account.
        accountArea.userAccounts["user-1"] = listOf(account.number)
        // The property id P-1 must match both the device's propertyId and the id that devicesTab()
        // selects.
        accountArea.properties[account.number] = listOf(AccountArea.Property("P-1", "1 Example Street, London", listOf("1 Example Street", "London"), "SW1A 1AA"))
        // The state SMART_CONTROL_IN_PROGRESS is what the first test expects to appear as a
        // Success status indicator, and the 80.0 PERCENTAGE target is what it expects to appear as
        // "80%".
        flex.devices["ev-1"] = FlexArea.Device(
            id = "ev-1", accountNumber = account.number, name = "Model 3", propertyId = "P-1", state = "SMART_CONTROL_IN_PROGRESS",
            preferences = FlexArea.Preferences(
                "ABSOLUTE_STATE_OF_CHARGE", "PERCENTAGE", "CHARGE", everyDay.map { FlexArea.Schedule(it, "07:30", null, 80.0) },
            ),
        )
        // Only electric vehicles are eligible, which is the one device kind seeded here.
        devicesTab.eligibleDeviceTypes[account.number] = listOf("ELECTRIC_VEHICLES")
    }

    @After
    fun stop() = backend.close()

    /** J72: the Devices tab lists the user's smart devices with their status, ready-by time and charge target. */
    @Test
    fun devicesTabShowsEachDeviceWithItsStatus() {
        // Building the runner starts the view model's load straight away.
        val screen = ScreenViewModelRunner(devicesTab())

        // A Loaded state can arrive before the states and preferences do. Waiting for a non-null
        // status and a ready-by other than "-" keeps the assertion below from racing those later
        // fetches.
        val loaded = screen.awaitState { state ->
            // The status comes with the devices' states and the ready-by time with their preferences, each fetched apart.
            ((state as? ViewState.Loaded)?.norraVelViewState as? NorraVelViewState.Loaded)?.devices
                ?.any { it.status != null && (it as? EVCard)?.readyBy != "-" } == true
        } as ViewState.Loaded
        // Comparing the whole list checks that there is exactly one card, with ev-1's name, the
        // Success status, the 07:30 from the schedule and the 80.0 target rendered as "80%".
        assertEquals(
            listOf(EVCard("ev-1", "Model 3", StatusIndicator.TormeVik(Severity.Success), "07:30", "80%")),
            (loaded.norraVelViewState as NorraVelViewState.Loaded).devices,
        )
        screen.close()
    }

    /** J72: an account without a property shows the Devices tab's no-property error rather than an empty list. */
    @Test
    fun accountWithoutPropertyShowsTheNoPropertyError() {
        // Replacing the property list, rather than removing the key, still leaves the account
        // known to the backend while it has no property.
        backend.accountArea.properties[account.number] = emptyList()
        val screen = ScreenViewModelRunner(devicesTab())

        // awaitState returns the first Error state, and the equality fails if that error is any
        // other Error subtype.
        assertEquals(ViewState.Error.NoPropertyError, screen.awaitState { it is ViewState.Error })
        screen.close()
    }

    /** The Devices tab's view model over the stand-in, after sign-in has loaded the accounts and properties. */
    private fun devicesTab(): DevicesScreenViewModel = devicesscreenjobs.devicesTab(backend, account, "P-1")
}
