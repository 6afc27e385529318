/*
 * Builds the Bluetooth pairing instructions screen. It resolves the title, body and
 * continue-button label from string resources, wraps a fixed icon as a static illustration, and
 * hands them all to BluetoothPairingInstructionsScreen.
 */
package app.devicesetup.state

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ixralor.Illustration
import app.devicemanagement.BluetoothPairingInstructionsScreen
import app.ui.actionrow.CoralButton
import devicemanagement2.BluetoothPairingIcons
import devicemanagement2.BluetoothPairingStrings

@Composable
fun BluetoothPairingInstructionsView(continueAction: () -> Unit) {
    val title = stringResource(BluetoothPairingStrings.instructionsTitle)
    val body = stringResource(BluetoothPairingStrings.instructionsBody)
    val illustration = Illustration.StaticIllustration(BluetoothPairingIcons.instructions)
    // Tapping the button calls continueAction directly; this view changes no state of its own.
    val primaryButton =
        CoralButton(
            text = stringResource(BluetoothPairingStrings.instructionsContinue),
            onClick = continueAction,
        )

    BluetoothPairingInstructionsScreen(
        title = title,
        body = body,
        illustration = illustration,
        primaryButton = primaryButton,
    )
}
