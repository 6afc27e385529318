/*
 * Shows the notification-permission step of charger setup: an illustration, a title, body text, a
 * filled button that asks for notification permission and an outlined button that skips it. The
 * filled button has three paths. If viewState allows in-app requests and the device runs Android
 * 13 or later, it opens the system permission dialog, and any answer reports UserRespondedAction.
 * If in-app requests are allowed on older Android, it reports UserRespondedAction at once.
 * Otherwise it calls goToNotificationSettings. The skip button reports SkipAction.
 */
package app.charger.setup

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.roundedRectangularButton
import app.kraken.charging.DrawableIds
import app.kraken.charging.StringIds
import app.ixralor.ButtonScreen
import app.ixralor.Illustration
import coral.theme.CoralTheme
import charger.onboarding.PromptAction
import charger.onboarding.PromptState
import androidx.compose.foundation.layout.navigationBarsPadding

@Composable
fun ChargerNotificationsPrompt(
    viewState: PromptState.RequestPermissionsState,
    onAction: (PromptAction) -> Unit,
    goToNotificationSettings: () -> Unit,
) {
    // The RequestPermission contract takes one permission name and returns a Boolean that is true
    // only when the user grants it.
    val contract = ActivityResultContracts.RequestPermission()
    // Any answer to the system dialog counts as a response
    val callback: (Boolean) -> Unit = remember(onAction) {
        {
            onAction(PromptAction.UserRespondedAction)
        }
    }
    // The launcher is registered during composition, so it exists before any click can call
    // launch. Because the callback is keyed on onAction, it is rebuilt only when a different
    // onAction is passed in.
    val launcher = rememberLauncherForActivityResult(contract, callback)


    ButtonScreen(
        illustration = Illustration.StaticIllustration(
            res = DrawableIds.iconPrimary,
            minHeight = 180.dp,
        ),
        title = stringResource(StringIds.stringContact),
        content = {
            Column(
                modifier = Modifier.fillMaxSize().navigationBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This is the body text under the title, centred to match the column's horizontal
                // alignment.
                Text(
                    text = stringResource(StringIds.stringTerms),
                    color = CoralTheme.colors.text,
                    textAlign = TextAlign.Center,
                    style = CoralTheme.typography.body,
                )
                roundedRectangularButton(
                    modifier = Modifier
                        .padding(top = 18.dp)
                        .fillMaxWidth(),
                    text = stringResource(StringIds.stringFooter),
                    style = ButtonStyle2.Primary,
                    variant = ButtonVariant.Filled,
                    size = ButtonSize.Regular,
                    onClick = {
                        if (viewState.canRequestInApp) {
                            // POST_NOTIFICATIONS is a runtime permission only from API 33
                            // (TIRAMISU). Older versions have no such dialog, so the step is
                            // reported as answered straight away.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                            } else {
                                onAction(PromptAction.UserRespondedAction)
                            }
                        } else {
                            // When canRequestInApp is false, the user is sent to the system
                            // notification settings. No PromptAction is reported on this path.
                            goToNotificationSettings.invoke()
                        }
                    }
                )
                // This outlined button is the secondary choice. It reports SkipAction and never
                // asks for the permission.
                roundedRectangularButton(
                    modifier = Modifier
                        .padding(top = 18.dp)
                        .fillMaxWidth(),
                    text = stringResource(StringIds.stringOk),
                    style = ButtonStyle2.Primary,
                    variant = ButtonVariant.Outlined,
                    size = ButtonSize.Regular,
                    onClick = {
                        onAction(PromptAction.SkipAction)
                    },
                )
            }
        }

    )


}
