package troubleshooting

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.devicemanagement.ChangeWiFiStrings
import app.ixralor.ButtonScreen
import app.ixralor.Illustration
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.roundedRectangularButton
import troubleshooting2.TroubleshootingData

/**
 * The factory-reset help as a modal's content: [title], [paragraph] under it, the [illustration], the troubleshooting
 * [data] and a Done button that closes the modal ([onModalDismissed]).
 */
@Composable
fun factoryResetContent(
    title: String,
    paragraph: String,
    illustration: Illustration,
    data: TroubleshootingData?,
    onModalDismissed: () -> Unit,
) = ButtonScreen(
    title = title,
    description = paragraph,
    illustration = illustration,
    isScrollable = true,
    content = {
        data?.let { TroubleshootingHelp(troubleshootingData = it) }
        roundedRectangularButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(ChangeWiFiStrings.done),
            size = ButtonSize.Large,
            onClick = onModalDismissed,
        )
    },
)
