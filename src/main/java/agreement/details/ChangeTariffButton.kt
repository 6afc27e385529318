/*
 * Draws a full-width, large, primary-styled rounded button that shows the given title and passes
 * each tap to the caller.
 */
package agreement.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.roundedRectangularButton

@Composable
fun BrisaTecChangeTariff(title: String, onTap: () -> Unit) {
    // The click lambda only calls onTap, so the button holds no state of its own and the caller
    // decides what a tap does.
    roundedRectangularButton(
        modifier = Modifier.fillMaxWidth(),
        text = title,
        size = ButtonSize.Large,
        style = ButtonStyle2.Primary,
        onClick = { onTap() }
    )
}
