/*
 * Builds the Bluetooth pairing instructions screen by giving the shared
 * BluetoothPairingInstructionsView a body, a title, an illustration and a CoralButton whose click
 * runs the caller's continueAction.
 */
package app.charger.changewifi

import app.kraken.charging.DrawableIds
import app.kraken.charging.StringIds
import app.ixralor.Illustration
import app.devicemanagement.BluetoothPairingInstructionsView
import app.ui.actionrow.CoralButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Min and max height are both 165.dp, which pins the illustration to one fixed height.
 */
@Composable
fun bluetoothPairingInstructionsView(continueAction: () -> Unit) =
    BluetoothPairingInstructionsView(
        body = stringResource(StringIds.stringFooterContact),
        title = stringResource(StringIds.stringTitle),
        illustration = Illustration.StaticIllustration(DrawableIds.iconPrimary, minHeight = 165.dp, maxHeight = 165.dp),
        button =
            CoralButton(
                text = stringResource(StringIds.stringVersion),
                onClick = continueAction
            )
    )
