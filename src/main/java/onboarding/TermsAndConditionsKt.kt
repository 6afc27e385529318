/*
 * Composable terms screen that chooses body text by setup mode, then passes it with the
 * resource-based title and button label and the continue callback to a shared view.
 */
package onboarding

import androidx.compose.runtime.Composable
import app.devicemanagement.ChangeWiFiStrings
import app.devicemanagement.termsAndConditionsView
import androidx.compose.ui.res.stringResource

@Composable
fun TermsAndConditionsView(
    mode: SetupMode,
    onContinueAction: () -> Unit
) {

    // Exhaustive over the sealed class, so any new mode forces a branch here; the care mode's
    // property id is not used.
    val bodyText = when(mode){
        is SetupMode.OctopusCare -> stringResource(ChangeWiFiStrings.octopusCareBody)
        SetupMode.StandardMode -> stringResource(ChangeWiFiStrings.standardBody)
    }

    termsAndConditionsView(
        title = stringResource(ChangeWiFiStrings.title),
        bodyText = bodyText,
        buttonText = stringResource(ChangeWiFiStrings.continueButton),
        onContinueAction = onContinueAction
    )
}
