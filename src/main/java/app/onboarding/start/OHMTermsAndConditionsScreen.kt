/*
 * Shows the shared terms and conditions screen, passing the title, accept and decline labels and
 * the analytics screen picked for the setup mode. The mode is fixed to standard, so the `when`
 * always takes the standard branch.
 */
package app.onboarding.start

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.analytics4.AnalyticsScreen as Screen
import app.navigation16.StringRes
import app.navigation18.ChangeWifiNavigator
import onboarding.OHMSetupMode
import onboarding.SetupMode
import smartdevice.terms.SmartDeviceTermsAndConditionsScreen
import smartdevice.terms.TermsAndConditionsStrings

@Composable
fun OHMTermsAndConditionsScreen(navigator: ChangeWifiNavigator) {
  val setupMode: OHMSetupMode = SetupMode.StandardMode
  // `screen` has no initial value; Kotlin accepts its use below because the only branch that
  // completes assigns it.
  val screen: Screen
  val acceptButton = when (setupMode) {
    SetupMode.StandardMode -> {
      screen = Screen.OHMSetupTermsAndConditions
      stringResource(StringRes.termsAcceptButton)
    }
    // This screen is only reached in standard mode (see above).
    is SetupMode.OctopusCare -> TODO("Octopus Care setup has no terms step on this screen")
  }

  SmartDeviceTermsAndConditionsScreen(
    navigator = navigator,
    agreementStrings = TermsAndConditionsStrings(
      title = stringResource(StringRes.termsTitle),
      acceptButton = acceptButton,
      declineButton = stringResource(StringRes.termsDeclineButton)
    ),
    analyticsScreen = screen
  )
}
