/*
 * NoDevicesFoundView shows a ButtonScreen with the given title and illustration. Its content is
 * TroubleshootingContent, which receives the troubleshooting data and a refresh-button slot. That
 * slot holds RefreshButton, a centred retry pill button whose click goes straight to
 * onRefreshClick.
 */
package app.devicemanagement

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixralor.ButtonScreen
import app.ixralor.Illustration
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.pillButton
import troubleshooting.TroubleshootingContent
import troubleshooting2.TroubleshootingData

/**
 * The default illustration plays once because loop is false, and it is capped at 300 dp high.
 * Callers who pass their own illustration replace it entirely.
 */
@Composable
fun NoDevicesFoundView(
    title: String,
    illustration: Illustration = Illustration.AnimatedIllustration(
        res = Animations.noDevicesFound,
        loop = false,
        maxHeight = 300.dp,
    ),
    troubleshootingData: TroubleshootingData?,
    onRefreshClick: () -> Unit
) {
    ButtonScreen(
        title = title,
        illustration = illustration,
        content = {
            TroubleshootingContent(
                troubleshootingData = troubleshootingData,
                refreshButton = {
                    RefreshButton(onClick = { onRefreshClick() })
                }
            )
        }
    )

}

@Composable
private fun RefreshButton(
    onClick: () -> Unit
) {
    // The column fills the width and centres horizontally, so the pill button sits centred inside
    // the 20 dp padding whatever its own width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        pillButton(
            text = stringResource(ChangeWiFiStrings.retry),
            onClick = { onClick() },
            style = ButtonStyle2.Secondary,
            icon = CoralIcon.ArrowRotateCounterClockwise
        )
    }
}
