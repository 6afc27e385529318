package app.onboarding.start

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.analytics4.AnalyticsScreen as Screen
import app.navigation16.StringRes
import app.navigation18.ChangeWifiNavigator
import onboarding.OHMSetupMode
import smartdevice.terms.SmartDeviceTermsAndConditionsScreen
import smartdevice.terms.TermsAndConditionsStrings

@Composable
fun OHMTermsAndConditionsScreen(navigator: ChangeWifiNavigator) {
  // This is fixed to standard mode, so only that branch runs.
  val setupMode: OHMSetupMode = OHMSetupMode.StandardMode
  // This is assigned inside the when below. Every branch must set it, or Kotlin rejects the later
  // read as possibly unassigned.
  val screen: Screen
  val acceptButton = when (setupMode) {
    OHMSetupMode.StandardMode -> {
      screen = Screen.OHMSetupTermsAndConditions
      stringResource(StringRes.termsAcceptButton)
    }
  }

  SmartDeviceTermsAndConditionsScreen(
    navigator = navigator,
    termsStrings = TermsAndConditionsStrings(
      title = stringResource(StringRes.termsTitle),
      acceptButton = acceptButton,
      declineButton = stringResource(StringRes.termsDeclineButton)
    ),
    screen = screen
  )
}
