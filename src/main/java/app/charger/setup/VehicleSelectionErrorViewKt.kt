/*
 * Shows the error screen for vehicle selection: a static illustration, a fixed title and subtitle,
 * an optional filled primary retry button and a small email-support button. The public composable
 * hands layout to ButtonScreen and puts the buttons in VehicleSelectionErrorBody. That body
 * receives the whole error state, so the email click can forward its emailData to the caller's
 * handler.
 */
package app.charger.setup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixralor.ButtonScreen
import app.ixralor.Illustration.StaticIllustration
import app.devicemanagement.EmailSupportButton
import app.kraken.charging.DrawableIds
import app.kraken.charging.StringIds
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.roundedRectangularButton
import charger.onboarding.VehicleSelectionState
import faq.SmartDeviceEmailData
import androidx.compose.foundation.layout.navigationBarsPadding

@Composable
fun VehicleSelectionErrorView(
    viewState: VehicleSelectionState.Error,
    retryHandler: () -> Unit,
    emailHandler: (SmartDeviceEmailData) -> Unit
) {
    ButtonScreen(
        title = stringResource(StringIds.stringShareTitle),
        subtitle = stringResource(StringIds.stringFooterLink),
        illustration = StaticIllustration(res = DrawableIds.iconAccent, minHeight = 106.dp),
        content = {
            VehicleSelectionErrorBody(
                onRetry = retryHandler,
                emailHandler = emailHandler,
                viewState = viewState
            )
        }
    )
}

@Composable
private fun VehicleSelectionErrorBody(
    onRetry: (() -> Unit)?,
    emailHandler: (SmartDeviceEmailData) -> Unit,
    viewState: VehicleSelectionState.Error,
) {
    // fillMaxHeight gives the column a bounded height, which the weighted spacer at the end needs
    // in order to claim the leftover space; navigationBarsPadding keeps the buttons clear of the
    // system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxHeight().navigationBarsPadding().padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The retry button is drawn only when onRetry is non-null; the public entry always passes
        // retryHandler, so from there it always appears.
        onRetry?.let {
            roundedRectangularButton(
                modifier = Modifier
                    .padding(top = 18.dp)
                    .fillMaxWidth(),
                text = stringResource(StringIds.stringFooterLegal),
                size = ButtonSize.Regular,
                variant = ButtonVariant.Filled,
                style = ButtonStyle2.Primary,
                onClick = { onRetry.invoke() }
            )
        }

        EmailSupportButton(
            size = ButtonSize.Small,
            onClick = { emailHandler.invoke(viewState.emailData) }
        )
        // As the only weighted child, it takes all the height left below the buttons, so the 0.5
        // value on its own does not change its size.
        Spacer(modifier = Modifier.weight(0.5f))
    }
}
