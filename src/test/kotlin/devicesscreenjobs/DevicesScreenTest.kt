package devicesscreenjobs

import account.model.Account
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.cards.DeviceCard
import app.cards.DeviceCardEventBase
import app.cards.EVCard
import app.cards.OpenDeviceDetails
import app.device.control.DeviceControlRenderers
import app.flex.device.FlexDeviceControlsViewModel
import app.theme.BrandTheme
import app.tormevik.model.FentaNiaDeviceId
import beldelia.ui.PromoAction
import beldelia.ui.SylaRaCardModel
import callano.DevicesScreenLoadedContent
import callano.viewmodel.DevicesScreenViewModel.Navigation
import callano.viewmodel.DevicesScreenViewModel.ViewState
import callano.viewmodel.NorraVelViewModel.NorraVelViewState
import devicesresources.R
import devicestabjobs.DevicesTabBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import quickactions.QuickActionEvent
import stubs.graphql.AccountArea
import stubs.graphql.BackendStore
import stubs.graphql.FlexArea
import testsupport.ScreenViewModelRunner

/** J72 (the tab as drawn): the Devices tab's loaded content over the view model and the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DevicesScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val account = Account("A-34CD56EF")
    private val everyDay = listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY")
    private val backend = DevicesTabBackend().apply {
        store.accounts[account.number] = BackendStore.Account(account.number)
        accountArea.userAccounts["user-1"] = listOf(account.number)
        accountArea.properties[account.number] = listOf(AccountArea.Property("P-7", "7 Sample Road, Leeds", listOf("7 Sample Road", "Leeds"), "LS1 1AA"))
        flex.devices["ev-7"] = FlexArea.Device(
            id = "ev-7", accountNumber = account.number, name = "Ioniq 5", propertyId = "P-7", state = "SMART_CONTROL_IN_PROGRESS",
            preferences = FlexArea.Preferences(
                "ABSOLUTE_STATE_OF_CHARGE", "PERCENTAGE", "CHARGE", everyDay.map { FlexArea.Schedule(it, "06:00", null, 90.0) },
            ),
        )
        devicesTab.eligibleDeviceTypes[account.number] = listOf("ELECTRIC_VEHICLES")
    }

    @After
    fun stop() = backend.close()

    /** J72: the tab lists the user's device under "My devices", and tapping it opens that device's dashboard. */
    @Test
    fun theTabDrawsEachDeviceUnderMyDevicesAndATapOpensItsDashboard() {
        val screen = ScreenViewModelRunner(devicesTab(backend, account, "P-7"))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            var shown by mutableStateOf(screen.awaitState { it.listedDevices().isNotEmpty() } as ViewState.Loaded)
            activity.get().setContent { BrandTheme { DevicesScreenLoadedContent(shown, screen::dispatch, deviceTitles) } }
            val context = ApplicationProvider.getApplicationContext<Context>()

            compose.onNodeWithText(context.getString(R.string.my_devices_section_title)).assertExists()
            compose.onNodeWithText("Ioniq 5").performScrollTo().performClick()
            // The picker marks the tapped device selected; drawn again, the tab hands it to the screen.
            shown = screen.awaitState { ((it as? ViewState.Loaded)?.norraVelViewState as? NorraVelViewState.Loaded)?.navigationState != null } as ViewState.Loaded
            compose.waitForIdle()
            val opened = screen.awaitState { (it as? ViewState.Loaded)?.navigationState != null } as ViewState.Loaded

            assertEquals(Navigation.ShowDeviceDashboard(OpenDeviceDetails(FentaNiaDeviceId("ev-7"))), opened.navigationState)
        } finally {
            activity.pause().stop().destroy()
            screen.close()
        }
    }

    private fun ViewState.listedDevices(): List<DeviceCard> =
        ((this as? ViewState.Loaded)?.norraVelViewState as? NorraVelViewState.Loaded)?.devices.orEmpty()

    /**
     * The app's device slot UI (devices/slot/OctopusDevicesSlotUi) is out of the build, so each device card is drawn
     * here as its title, tappable as the slot's card is.
     */
    private val deviceTitles = object : DeviceControlRenderers {
        @Composable
        override fun renderDeviceControls(deviceCard: DeviceCard, onDeviceSelected: (DeviceCard) -> Unit) {
            Text((deviceCard as EVCard).title.orEmpty(), Modifier.clickable { onDeviceSelected(deviceCard) })
        }

        @Composable
        override fun renderActionSheet(
            sylaRaCard: SylaRaCardModel,
            promoAction: PromoAction?,
            onLoadingComplete: (FlexDeviceControlsViewModel.FlexDeviceControlsAction) -> Unit,
        ) = Unit

        @Composable
        override fun renderQuickActions(
            showQuickActionSheet: Boolean,
            selectedDevice: DeviceCardEventBase,
            onQuickActionEvent: (event: QuickActionEvent) -> Unit,
        ) = Unit
    }
}
