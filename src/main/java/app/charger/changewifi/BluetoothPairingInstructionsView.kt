package app.charger.changewifi

import app.kraken.charging.DrawableIds
import app.kraken.charging.StringIds
import app.ixralor.Illustration
import app.charger.changewifi.BluetoothPairingInstructionsView
import app.ui.actionrow.CoralButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Expression body, so it returns whatever BluetoothPairingInstructionsView returns. continueAction
 * is reached only through the coral button.
 */
@Composable
fun bluetoothPairingInstructionsView(continueAction: () -> Unit) =
    BluetoothPairingInstructionsView(
        subtitle = stringResource(StringIds.stringFooterContact),
        title = stringResource(StringIds.stringTitle),
        illustration = Illustration.StaticIllustration(DrawableIds.iconPrimary, size = 165.dp),
        continueButton =
            CoralButton(
                label = stringResource(StringIds.stringVersion),
                action = continueAction
            )
    )
