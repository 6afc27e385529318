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

    /**
     * J82: the EV's settings show its address, the smart control switch (on), the help links of the content service;
     * switching smart control off pauses it at the backend and the switch shows off; tapping the FAQ opens its page.
     */
    @Test
    fun switchingSmartControlOffPausesItAndTheFaqLinkOpens() {
        val screen = ScreenViewModelRunner(backend.settingsViewModel("ev-1"))

        val loaded = screen.awaitState {
            it.smartControl()?.toggleState == SettingsItem.SmartControlDescription.ToggleState.On &&
                it.items().any { item -> item.title == SettingsItem.Title.FaqTitle } &&
                (it as PageState.LoadedState).devicePropertyAddress != null &&
                // The legal links load on their own; wait for them too.
                it.sections.any { section -> section.title == SettingsMenuSection.SectionTitle.LegalSectionTitle }
        } as PageState.LoadedState
        assertEquals("1 Example Street, London", loaded.devicePropertyAddress)
        assertEquals(
            listOf(SettingsMenuSection.SectionTitle.DevicePreferencesTitle, SettingsMenuSection.SectionTitle.HelpSectionTitle, SettingsMenuSection.SectionTitle.LegalSectionTitle),
            loaded.sections.map { it.title },
        )

        screen.dispatch(DeviceEvent.ToggleAction(BillingAction.SmartControl, togglingOn = false))
        val paused = screen.awaitState {
            it.smartControl()?.let { item -> item.toggleState == SettingsItem.SmartControlDescription.ToggleState.Off && !item.isLoading } == true
        }
        assertEquals(listOf("ev-1 SUSPEND"), backend.settingsArea.smartControlRequests)
        assertEquals("SMART_CONTROL_OFF", backend.flex.devices.getValue("ev-1").state)

        val faq = paused.items().filterIsInstance<SettingsItem.LinkItem>().single { it.title == SettingsItem.Title.FaqTitle }
        screen.dispatch(DeviceEvent.OpenLink(DeviceLink.LinkItem(faq.link)))
        val link = screen.awaitState { it.navigationState is NavigationState.Link }.navigationState as NavigationState.Link
        assertEquals("https://help.supplier.example/ev-faq", link.link.link.uri.toString())
        screen.close()
    }

    /**
     * J83: disconnecting the EV asks for confirmation first; confirming deauthenticates it at the backend (the
     * account's devices no longer hold it) and the screen leaves.
     */
    @Test
    fun confirmedDisconnectRemovesTheDeviceAndLeaves() {
        val screen = ScreenViewModelRunner(backend.settingsViewModel("ev-1"))
        screen.awaitState { s -> s.items().any { (it as? SettingsItem.ActionItem)?.action == BillingAction.Disconnect } }

        screen.dispatch(DeviceEvent.DeviceAction(BillingAction.Disconnect))
        screen.awaitState { (it as? PageState.LoadedState)?.confirmation != null }
        assertFalse("nothing is sent before the user confirms", "DeauthenticateFentaNiaDevice" in backend.operations)

        screen.dispatch(DeviceEvent.ConfirmDisconnect)
        screen.awaitState { it.navigationState == NavigationState.Ready }
        assertEquals(listOf("ev-1"), backend.settingsArea.deauthenticated)
        assertFalse(backend.flex.devices.containsKey("ev-1"))
        screen.close()
    }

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
