/*
 * Shows the no-devices-found screen. It has a title and a troubleshooting section whose heading
 * and two steps are all taken from WiFiDetailsStrings. The refresh callback is passed straight to
 * noDevicesFoundView, which is the only place that can call it.
 */
package devicemanagement

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.devicemanagement.noDevicesFoundView
import troubleshooting2.TroubleshootingData
import troubleshooting2.TroubleshootingItem

@Composable
fun NoDevicesFoundView(onRefreshClick: () -> Unit) {
    noDevicesFoundView(
        title = stringResource(WiFiDetailsStrings.noDevicesFound),
        troubleshootingData = TroubleshootingData(
            title = stringResource(WiFiDetailsStrings.troubleshootingHeading),
            messages = listOf(
                TroubleshootingItem(stringResource(WiFiDetailsStrings.troubleshootingFirstStep)),
                TroubleshootingItem(stringResource(WiFiDetailsStrings.troubleshootingSecondStep))
            )
        ),
        onRefreshClick = onRefreshClick
    )
}
