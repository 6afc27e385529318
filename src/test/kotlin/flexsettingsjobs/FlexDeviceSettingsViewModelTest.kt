package flexsettingsjobs

import app.device.BillingAction
import app.device.DeviceError
import app.device.DeviceEvent
import app.device.DeviceLink
import app.device.NavigationState
import app.device.PageState
import app.device.SettingsItem
import app.device.SettingsMenuSection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.FlexArea
import stubs.graphql.FlexSettingsCmsArea
import testsupport.ScreenViewModelRunner

/** The settings screen of a smart-flex device, as app/injection/DeviceStateViewModelFactory builds its view model. */
@RunWith(RobolectricTestRunner::class)
class FlexDeviceSettingsViewModelTest {
    private val backend = FlexSettingsBackend().apply {
        flex.devices["ev-1"] = FlexArea.Device(id = "ev-1", accountNumber = account.number, name = "Model 3", propertyId = propertyId)
        // The UK market's links and the EVs' product details, as the content service holds them.
        content.links["en/uk/io/external-links"] = FlexSettingsCmsArea.Links(
            termsAndConditions = "https://supplier.example/flex/terms", privacyPolicy = "https://supplier.example/privacy",
        )
        content.products["en/uk/io/product/ev"] = FlexSettingsCmsArea.Product(
            "https://help.supplier.example/ev-faq", supportEmail = "ev-help@supplier.example", supportEmailSubject = "My EV",
        )
    }

    @After
    fun stop() = backend.close()

    private fun PageState.items(): List<SettingsItem> =
        (this as? PageState.LoadedState)?.sections.orEmpty().flatMap { it.items }

    private fun PageState.smartControl(): SettingsItem.SmartControlDescription? =
        items().filterIsInstance<SettingsItem.SmartControlDescription>().firstOrNull()

    /** J83: cancelling the confirmation closes it and nothing is disconnected. */
    @Test
    fun cancelledDisconnectKeepsTheDevice() {
        val screen = ScreenViewModelRunner(backend.settingsViewModel("ev-1"))
        screen.awaitState { s -> s.items().any { (it as? SettingsItem.ActionItem)?.action == BillingAction.Disconnect } }

        screen.dispatch(DeviceEvent.DeviceAction(BillingAction.Disconnect))
        screen.awaitState { (it as? PageState.LoadedState)?.confirmation != null }
        screen.dispatch(DeviceEvent.CancelDisconnect)
        val state = screen.awaitState { (it as? PageState.LoadedState)?.confirmation == null } as PageState.LoadedState
        assertEquals(null, state.navigationState)
        assertFalse("DeauthenticateFentaNiaDevice" in backend.operations)
        assertEquals(true, backend.flex.devices.containsKey("ev-1"))
        screen.close()
    }

    /**
     * J82: when the backend refuses to pause smart control (the device was disconnected elsewhere meanwhile), the
     * screen shows the toggle error and the switch stands where it stood (on); the error is reported.
     */
    @Test
    fun refusedPauseShowsTheToggleErrorAndKeepsTheSwitchOn() {
        val logger = RecordingLogger()
        val screen = ScreenViewModelRunner(backend.settingsViewModel("ev-1", logger))
        screen.awaitState { it.smartControl()?.toggleState == SettingsItem.SmartControlDescription.ToggleState.On }
        backend.flex.devices.remove("ev-1")

        screen.dispatch(DeviceEvent.ToggleAction(BillingAction.SmartControl, togglingOn = false))
        val failed = screen.awaitState { (it as? PageState.LoadedState)?.transientError != null } as PageState.LoadedState
        assertEquals(DeviceError.SmartControlToggleError, failed.transientError)
        assertEquals(SettingsItem.SmartControlDescription.ToggleState.On, failed.smartControl()?.toggleState)
        assertEquals(false, failed.smartControl()?.isLoading)
        assertEquals(1, logger.errors.size)
        screen.close()
    }
}
