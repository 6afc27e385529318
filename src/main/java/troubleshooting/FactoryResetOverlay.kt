/*
 * Lays out a titled screen through ButtonScreen.content with the caller's header and illustration,
 * a footer that shows troubleshooting help only when data is given, and a full-width large Done
 * button that forwards taps to onDoneClick.
 */
package troubleshooting

import app.ui.actionrow.ButtonSize
import actionrow.roundedRectangularButton
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixralor.ButtonScreen
import app.ixralor.Illustration
import app.devicemanagement.ChangeWiFiStrings
import troubleshooting2.TroubleshootingData

@Composable
fun FactoryResetContent(
    title: String,
    header: (@Composable () -> Unit)? = null,
    illustrationContent: Illustration,
    troubleshootingData: TroubleshootingData?,
    onDoneClick: () -> Unit
) = ButtonScreen.content(
    title = title,
    header = header,
    illustrationContent = illustrationContent,
    footerContent = {
        troubleshootingData?.let {
            // The negative offset draws the help 10 dp higher without changing its measured space,
            // partly cancelling the 16 dp top padding that TroubleshootingHelp adds.
            TroubleshootingHelp(modifier = Modifier.offset(y = (-10).dp), troubleshootingData = it)
        }
    },
    roundedButton = {
        roundedRectangularButton(
            modifier =Modifier.fillMaxWidth(),
            label = stringResource(ChangeWiFiStrings.done),
            buttonSize = ButtonSize.Large,
            onClick = onDoneClick
        )
    }
)
