/*
 * Builds FlexDeviceAlertsViewModel on the alerts repository over a FlexBackend holding two devices
 * of one account, each with alerts. The state starts with no message. Refresh is then sent until a
 * message appears. The test expects the later of ev-1's two alerts, not the charger's, and expects
 * only the alerts query to reach the backend.
 */
package flexjobs

import account.model.Account
import app.fentania.networkservice.ApolloKrakenFentaNiaDevicesService
import app.fentania.repository.FentaNiaDevicesAlertRepositoryImpl
import app.flex.device.FlexDeviceAlertsViewModel
import app.flex.device.FlexDeviceControlsViewModel.FlexDeviceControlsAction
import app.tormevik.model.FentaNiaDeviceId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.FlexArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner

/** The device alert banner of the device controls screen, as ServiceModule builds its repository. */
@RunWith(RobolectricTestRunner::class)
class FlexDeviceAlertsViewModelTest {
    private val account = Account("A-12AB34CD")
    private val backend = FlexBackend().apply {
        flex.devices["ev-1"] = FlexArea.Device(
            id = "ev-1", accountNumber = account.number,
            alerts = listOf(
                FlexArea.Alert("Your car did not charge last night.", "2026-12-15T07:00:00Z"),
                FlexArea.Alert("Your car is not reachable: check its app's connection.", "2026-12-16T07:00:00Z"),
            ),
        )
        // charger-1's alert is newer than both of ev-1's, so if the banner showed it, alerts would
        // not be filtered by device.
        flex.devices["charger-1"] = FlexArea.Device(
            id = "charger-1", accountNumber = account.number, typename = "FentaNiaChargePoint",
            alerts = listOf(FlexArea.Alert("Charger offline.", "2026-12-17T07:00:00Z")),
        )
    }

    @After
    fun stop() = backend.close()

    /** J80: on opening the controls screen the user sees the newest alert about this device, not another device's. */
    @Test
    fun showsTheNewestAlertOfThisDevice() {
        val alerts = FentaNiaDevicesAlertRepositoryImpl(ApolloKrakenFentaNiaDevicesService(backend.client))
        val viewModel = FlexDeviceAlertsViewModel(account, FentaNiaDeviceId("ev-1"), alerts, FailOnErrorLogger)
        val screen = ScreenViewModelRunner(viewModel)
        assertEquals(FlexDeviceAlertsViewModel.ViewState(null), screen.state)

        // The controls screen passes its Refresh on to the alert section.
        val deadline = System.currentTimeMillis() + 10_000
        // Refresh is resent until a message arrives or 10 s pass, pumping up to 20 times with 5 ms
        // sleeps per round.
        while (screen.state.message == null && System.currentTimeMillis() < deadline) {
            screen.dispatch(FlexDeviceControlsAction.Refresh)
            repeat(20) { if (screen.state.message == null) { Thread.sleep(5); screen.pump() } }
        }
        assertEquals("Your car is not reachable: check its app's connection.", screen.awaitState { it.message != null }.message)
        // Every request the app sent was the alerts query; distinct().single() fails on none or on
        // any other operation.
        assertEquals("GetFentaNiaDeviceAlerts", backend.operations.distinct().single())
        screen.close()
    }
}
