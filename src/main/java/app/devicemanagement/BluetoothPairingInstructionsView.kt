/*
 * Renders a pairing instruction screen. ButtonScreen shows the given title, body and illustration,
 * and its content slot holds one full-width large rounded button whose label and click handler
 * come straight from the CoralButton passed in.
 */
package app.devicemanagement

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ixralor.ButtonScreen
import app.ixralor.Illustration
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.CoralButton
import app.ui.actionrow.roundedRectangularButton

@Composable
fun BluetoothPairingInstructionsView(
  title: String,
  body: String,
  illustration: Illustration,
  button: CoralButton
) {
  ButtonScreen(
    title = title,
    description = body,
    illustration = illustration,
    content = {
      roundedRectangularButton(
        modifier = Modifier.fillMaxWidth(),
        text = button.text,
        size = ButtonSize.Large,
        onClick = button.onClick
      )
    }
  )
}
