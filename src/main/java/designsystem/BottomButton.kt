package designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.CoralButton

/**
 * The screen's main button at the foot of its content; see [CoralButton].
 */
@Composable
fun BottomButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.Regular,
    onClick: () -> Unit,
) {
    CoralButton(text = text, onClick = onClick, modifier = modifier, isEnabled = enabled, size = size)
}
