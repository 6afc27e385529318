/*
 * Checks that SettingsViewModel offers a single Wi-Fi option, chosen by the
 * oe_cad_change_wifi_flow_rebuild flag. Clicking that option sets the navigation state, and
 * NavigationComplete clears it again. Each test builds the view model through
 * ScreenViewModelRunner, with an analytics provider over an empty list and flags parsed from JSON,
 * and closes the runner at its end.
 */
package app.settings.model

import app.analytics4.CompositeAnalyticsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags

/** J102: the in-home device's settings list its Wi-Fi option and open it when tapped. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private fun screen(flags: String) =
        ScreenViewModelRunner(SettingsViewModel(CompositeAnalyticsProvider(emptyList()), featureFlags(flags)))

    @Test
    fun tappingWiFiOpensTheRebuiltFlowAndClearsOnceDone() {
        val screen = screen("""{"oe_cad_change_wifi_flow_rebuild": true}""")
        // With the flag true, WiFiSettings is the only option and no navigation is pending.
        assertEquals(listOf(SettingsOption.WiFiSettings), screen.state.settingsOptions)
        assertNull(screen.state.navigationState)

        screen.dispatch(SettingsEvent.SettingsOptionClicked(SettingsOption.WiFiSettings))
        // The clicked option becomes the navigation state.
        screen.awaitState { it.navigationState == SettingsOption.WiFiSettings }

        screen.dispatch(SettingsEvent.NavigationComplete)
        // NavigationComplete sets the navigation state back to null.
        screen.awaitState { it.navigationState == null }
        screen.close()
    }

    @Test
    fun withTheRebuildFlagOffTheLegacyWiFiFlowIsOffered() {
        val screen = screen("""{"oe_cad_change_wifi_flow_rebuild": false}""")
        assertEquals(listOf(SettingsOption.WiFiSettingsLegacy), screen.state.settingsOptions)
        screen.close()
    }
}
