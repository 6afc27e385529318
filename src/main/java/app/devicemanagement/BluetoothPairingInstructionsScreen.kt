package app.devicemanagement

import androidx.compose.runtime.Composable
import app.ixralor.Illustration
import app.ui.actionrow.CoralButton

/**
 * The Bluetooth pairing instructions screen under the name its callers use: the shared
 * [BluetoothPairingInstructionsView] with the primary button as its only button.
 */
@Composable
fun BluetoothPairingInstructionsScreen(
    title: String,
    body: String,
    illustration: Illustration,
    primaryButton: CoralButton,
) = BluetoothPairingInstructionsView(
    title = title,
    body = body,
    illustration = illustration,
    button = primaryButton,
)
