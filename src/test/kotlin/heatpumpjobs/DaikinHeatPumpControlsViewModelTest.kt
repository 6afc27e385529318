/*
 * Checks how the third-party heat pump's controls view model handles a target temperature the heat
 * pump refuses while offline. Three backend areas are seeded for each test instance and combined
 * in HeatPumpBackend: a flex device entry for the heat pump, the account area with its property,
 * and a vendor area with the heat pump's readings keyed by account number. controlsScreen preloads
 * accounts, property and devices, then builds and runs the view model over the app's repositories.
 * The test sets the heat pump offline, sends a new target, and expects an error with the old
 * target kept. It then expects acknowledging the alert to clear the error.
 */
package heatpumpjobs

import account.AccountRepositoryImpl
import account.model.Account
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.device.settings.ZoneType
import app.fentania.networkservice.ApolloDaikinFentaNiaHeatPumpService
import app.fentania.networkservice.ApolloKrakenFentaNiaDevicesService
import app.fentania.repository.DevicesRepositoryImpl
import app.fentania.repository.FentaNiaDevicesAlertRepositoryImpl
import app.fentania.repository.HeatPumpRepositoryImpl
import app.kraken.account.KrakenAccountService
import app.property4.PropertyRepositoryImpl
import com.russhwolf.settings.SharedPreferencesSettings
import heatpump.controls.DaikinHeatPumpControlsViewModel
import heatpump.controls.DaikinHeatPumpControlsViewModel.ViewState.ControlsViewState.HeatingState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import property.ApolloKrakenPropertyService
import settings.SelectedPropertyStoreImpl
import stubs.graphql.AccountArea
import stubs.graphql.BackendStore
import stubs.graphql.DaikinHeatPumpArea
import stubs.graphql.FlexArea
import stubs.graphql.FlexHeatPumpArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner

/** J84's error path at the third-party heat pump's controls (startjobs.DevicesJobsTest drives the job itself). */
@RunWith(RobolectricTestRunner::class)
class DaikinHeatPumpControlsViewModelTest {
    /**
     * The account number keys the flex device's owner, the account area, the vendor heat pump and
     * the backend store.
     */
    private val account = Account("A-12AB34CD")
    private val flex = FlexArea().apply {
        // The typename, device type and provider describe the device as the vendor's heat pump.
        // Its id daikin-1 matches the vendor entry's deviceId.
        devices["daikin-1"] = FlexArea.Device(
            id = "daikin-1", accountNumber = account.number, typename = "FentaNiaHeatPump", name = "Altherma",
            deviceType = "HEAT_PUMPS", provider = "DAIKIN", propertyId = "P-1", state = "SMART_CONTROL_CAPABLE",
        )
    }
    private val accountArea = AccountArea().apply {
        userAccounts["user-1"] = listOf(account.number)
        properties[account.number] = listOf(AccountArea.Property("P-1", "1 Example Street, London", listOf("1 Example Street", "London"), "SW1A 1AA"))
    }
    private val vendor = DaikinHeatPumpArea().apply {
        // The target of 20.0 is the value the test later expects to survive the refused change.
        heatPumps[account.number] = DaikinHeatPumpArea.HeatPump(
            deviceId = "daikin-1", connected = true, climateControlEnabled = true, roomTemperature = 19.5, targetRoomTemperature = 20.0,
            hotWaterEnabled = true, waterTemperature = 47.0,
        )
    }
    /**
     * FlexHeatPumpArea serves the flex devices seeded above.
     */
    private val backend = HeatPumpBackend(extraAreas = listOf(FlexHeatPumpArea(flex), accountArea, vendor)).apply {
        store.accounts[account.number] = BackendStore.Account(account.number)
    }

    /**
     * The backend is closed after every test.
     */
    @After
    fun stop() = backend.close()

    /** ServiceModule.provideFentaNiaDashboardFlow over its repository providers, once sign-in and the devices list loaded. */
    private fun controlsScreen(): ScreenViewModelRunner<DaikinHeatPumpControlsViewModel.ControlsEvent, DaikinHeatPumpControlsViewModel.ViewState> {
        val client = backend.client
        // Mode 0 is a private preferences file. It is shared by the account repository and the
        // selected-property store, so the property selection below reaches the property
        // repository.
        val settings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("daikin-controls", 0))
        val accounts = AccountRepositoryImpl(KrakenAccountService(client, FailOnErrorLogger), {}, settings)
        val properties = PropertyRepositoryImpl(ApolloKrakenPropertyService(client), SelectedPropertyStoreImpl(settings), backend.krakenSelection())
        val devices = DevicesRepositoryImpl(ApolloKrakenFentaNiaDevicesService(client))
        // The account, its property and its devices are loaded before the controls screen opens (sign-in, the devices list).
        properties.selectProperty("P-1")
        // runBlocking makes each refresh finish, in this order, before the view model is
        // constructed.
        runBlocking {
            accounts.refreshAccounts()
            properties.refreshProperty(account.number)
            devices.refreshDevices(account.number)
        }
        // The same preloaded accounts, properties and devices instances are passed in, so the view
        // model starts from their loaded data.
        return ScreenViewModelRunner(
            DaikinHeatPumpControlsViewModel(
                accounts, properties, devices,
                HeatPumpRepositoryImpl(ApolloDaikinFentaNiaHeatPumpService(client)),
                FentaNiaDevicesAlertRepositoryImpl(ApolloKrakenFentaNiaDevicesService(client)),
                FailOnErrorLogger, backend.analytics,
            ),
        )
    }

    /** J84: a target sent while the heat pump is offline is refused; the screen shows the error and keeps the old target. */
    @Test
    fun targetRefusedByTheOfflineHeatPumpShowsTheErrorAndKeepsTheOldTarget() {
        // The copy changes only connected and keeps the other readings. It happens before
        // controlsScreen, so the first load already sees the heat pump offline.
        vendor.heatPumps[account.number] = vendor.heatPumps.getValue(account.number).copy(connected = false)
        val screen = controlsScreen()
        val heating = screen.awaitState { it is HeatingState } as HeatingState
        assertFalse(heating.isConnected)

        // The 23.0 target differs from the stored 20.0, so any change that got through would show
        // up on screen or in the vendor area.
        screen.dispatch(DaikinHeatPumpControlsViewModel.ControlsEvent.TemperatureChanged(ZoneType.ZONE_1, 23.0))
        val refused = screen.awaitState { (it as? HeatingState)?.isError == true } as HeatingState
        // A delta of 0.0 requires exactly 20.0, the original target.
        assertEquals(20.0, refused.targetTemperature!!, 0.0)
        // The vendor area still holds 20.0, so the refused target was never stored by the backend.
        assertEquals(20.0, vendor.heatPumps.getValue(account.number).targetRoomTemperature!!, 0.0)

        // The alert is shown once: acknowledging it clears the error.
        screen.dispatch(DaikinHeatPumpControlsViewModel.ControlsEvent.AlertShown)
        // The wait ends only once isError turns false after AlertShown, so a lingering error would
        // stall the test here.
        screen.awaitState { (it as? HeatingState)?.isError == false }
        screen.close()
    }
}
