/*
 * Shows the screen for the CellularDeviceConnected setup state. It draws a ButtonScreen with a
 * fixed-height illustration and a full-width large button that runs closeAction, then a small
 * email support button below it. The support button sends the state's emailData to emailHandler,
 * so the handler always gets the data of the state this composable was called with.
 */
package app.charger.changewifi

import app.kraken.charging.DrawableIds
import app.kraken.charging.StringIds
import app.ixralor.ButtonScreen
import app.ixralor.Illustration
import app.devicemanagement.EmailSupportButton
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.roundedRectangularButton
import faq.SmartDeviceEmailData
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun cellularDeviceConnectedView(
    viewState: DeviceSetupState.CellularDeviceConnected,
    emailHandler: (SmartDeviceEmailData) -> Unit,
    closeAction: () -> Unit
) {
    // Reads emailData from viewState when the support button is clicked, not once up front.
    fun invokeEmailHandler() = emailHandler.invoke(viewState.emailData)

    // Centres the ButtonScreen and the support button horizontally in one column.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ButtonScreen(
            title = stringResource(StringIds.stringConfirm),
            description = stringResource(StringIds.stringCancel),
            illustration = Illustration.StaticIllustration(DrawableIds.iconSecondary, minHeight = 105.dp, maxHeight = 105.dp),
            content = {
                roundedRectangularButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(StringIds.stringSearch),
                    size = ButtonSize.Large,
                    onClick = closeAction
                )
            }
        )

        EmailSupportButton(ButtonSize.Small) {
            invokeEmailHandler()
        }
    }
}
