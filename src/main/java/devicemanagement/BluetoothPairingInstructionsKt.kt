/*
 * Builds the Bluetooth pairing instructions screen. It resolves the title, body and button label
 * from WiFiDetailsStrings and wraps a static illustration with a 210 dp minimum height, then hands
 * all four to BluetoothPairingInstructionsScreen.
 */
package devicemanagement

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixralor.Illustration
import app.devicemanagement.BluetoothPairingInstructionsScreen
import app.ui.actionrow.CoralButton

@Composable
fun PairingInstructionsView(onAction: () -> Unit) {
    val title = stringResource(WiFiDetailsStrings.pairingInstructionsTitle)
    val body = stringResource(WiFiDetailsStrings.pairingInstructionsBody)
    val illustration = Illustration.StaticIllustration(StateView.pairingInstructionsIllustration, minHeight = 210.dp)
    // The button's click goes straight to onAction, so the caller decides what pairing step
    // follows.
    val buttonModel = CoralButton(stringResource(WiFiDetailsStrings.pairingInstructionsAction), onClick = onAction)

    BluetoothPairingInstructionsScreen(title, body, illustration, buttonModel)
}
