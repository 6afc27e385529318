/*
 * Shows the device-search progress view with a localized title and subtitle and an animated
 * connecting illustration at least 300dp tall.
 */
package devicemanagement2

import app.ixralor.Illustration
import app.devicemanagement.DeviceSearchingView
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun DeviceSearchView() {
    DeviceSearchingView(
        title = stringResource(Res.string.device_search_title),
        subtitle = stringResource(Res.string.device_search_subtitle),
        illustration = Illustration.AnimatedIllustration(
            Res.drawable.connecting_registering,
            minHeight = 300.dp
        )
    )
}
