/*
 * Fills the shared no-devices-found view with a title, a troubleshooting block of two items and a
 * refresh callback. All text is resolved from string resources during composition.
 */
package app.bluetooth

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.kraken.charging.StringIds
import app.devicemanagement.noDevicesFoundView
import troubleshooting2.TroubleshootingData
import troubleshooting2.TroubleshootingItem

@Composable
fun OEChargerNoDevicesFoundView(
    onRefreshClick: () -> Unit,
) {
    // The refresh callback is passed straight through. This composable keeps no state, so what a
    // refresh does is decided entirely by the caller.
    noDevicesFoundView(
        title = stringResource(StringIds.stringShare),
        troubleshootingData = TroubleshootingData(
            title = stringResource(StringIds.stringFooterCopyright),
            messages = listOf(
                TroubleshootingItem(
                    text = stringResource(StringIds.stringEdit),
                ),
                TroubleshootingItem(
                    text = stringResource(StringIds.stringDelete),
                ),
            ),
        ),
        onRefreshClick = onRefreshClick,
    )
}
