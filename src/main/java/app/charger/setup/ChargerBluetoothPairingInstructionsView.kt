/*
 * Fills the shared BluetoothPairingInstructionsView with this screen's title, body text, an
 * illustration pinned to 165 dp (equal minimum and maximum height) and one button whose tap only
 * calls continueAction; no state is kept here.
 */
package app.charger.setup

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.kraken.charging.DrawableIds
import app.kraken.charging.StringIds
import app.ixralor.Illustration
import app.devicemanagement.BluetoothPairingInstructionsView
import app.ui.actionrow.CoralButton

@Composable
fun ChargerBluetoothPairingInstructionsView(
    continueAction: () -> Unit
) {
    BluetoothPairingInstructionsView(
        body = stringResource(StringIds.stringSubtitle),
        title = stringResource(StringIds.stringTitle),
        illustration = Illustration.StaticIllustration(DrawableIds.iconPrimary, minHeight = 165.dp, maxHeight = 165.dp),
        button = CoralButton(
            text = stringResource(StringIds.stringVersion),
            onClick = continueAction,
        )
    )
}
