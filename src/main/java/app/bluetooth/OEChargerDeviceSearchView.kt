/*
 * Shows the shared device-searching view with a string resource as its first argument and an
 * animated illustration.
 */
package app.bluetooth

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.kraken.charging.StringIds
import app.kraken.charging.StyleIds
import app.ixralor.Illustration
import app.devicemanagement.DeviceSearchingView

@Composable
fun OEChargerDeviceSearchView() {
    // Equal minimum and maximum heights fix the illustration at 350dp whatever space is available.
    DeviceSearchingView(
        stringResource(StringIds.stringSave),
        illustration = Illustration.AnimatedIllustration(
            res = StyleIds.styleCompact,
            minHeight = 350.dp, maxHeight = 350.dp,
        ),
    )
}
