package agreement.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle
import app.ui.actionrow.roundedRectangularButton

@Composable
fun BrisaTecChangeTariff(title: String, onTap: () -> Unit) {
    // Full-width, large primary button. Each click calls onTap, with the title as its only text.
    roundedRectangularButton(
        modifier = Modifier.fillMaxWidth(),
        text = title,
        buttonSize = ButtonSize.Large,
        buttonStyle = ButtonStyle.Primary,
        onClick = { onTap() }
    )
}
