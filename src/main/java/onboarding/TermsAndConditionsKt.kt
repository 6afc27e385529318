package onboarding

import androidx.compose.runtime.Composable
import app.devicemanagement.ChangeWiFiStrings
import app.devicemanagement.termsAndConditionsView
import C1.b

@Composable
fun TermsAndConditionsView(
    mode: SetupMode,
    onContinueAction: () -> Unit
) {

    // Exhaustive over the sealed mode, so a new mode won't compile until it gets body text.
    val bodyText = when(mode){
        is SetupMode.OctopusCare -> b(ChangeWiFiStrings.octopusCareBody)
        SetupMode.StandardMode -> b(ChangeWiFiStrings.standardBody)
    }

    termsAndConditionsView(
        title = b(ChangeWiFiStrings.title),
        bodyText = bodyText,
        buttonText = b(ChangeWiFiStrings.continueButton),
        onContinueAction = onContinueAction
    )
}
