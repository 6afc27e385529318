/*
 * Draws a Material 3 TextButton whose label uses the design system's bold body style and primary
 * text colour. The size parameter changes only the label's vertical padding.
 */
package components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.actionrow.ButtonSize
import coral.theme.CoralTheme

/**
 * The design system's text-only button labelled [label]; a large one has more room around its
 * label.
 */
@Composable
fun KDSTextButton(
    label: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    size: ButtonSize = ButtonSize.Regular,
    onClick: () -> Unit,
) {
    // The caller's modifier goes on the button itself, not on the label inside it.
    TextButton(onClick = onClick, modifier = modifier) {
        // Large adds 8 dp above and below the label, while Regular and any other size add none, so
        // only a Large button is taller.
        Text(
            text = label,
            modifier = Modifier.padding(vertical = if (size == ButtonSize.Large) 8.dp else 0.dp),
            color = CoralTheme.colors.textPrimary,
            textAlign = textAlign,
            style = CoralTheme.typography.bodyBold,
        )
    }
}
