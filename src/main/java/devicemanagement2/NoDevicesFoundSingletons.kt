/*
 * Holds a single composable lambda that draws the pairing icon drawable, with the no-devices-found
 * title string as its content description and 8 dp of padding below the image.
 */
package devicemanagement2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

internal object NoDevicesFoundSingletons {
    val lambda1: @Composable () -> Unit = {
        Image(
            painter = painterResource(Res.drawable.bluetooth_pairing_icon),
            contentDescription = stringResource(Res.string.no_devices_found_title),
            modifier = Modifier.padding(bottom = 8.dp),
        )
    }
}
