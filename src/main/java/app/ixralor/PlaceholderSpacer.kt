/*
 * Draws a Spacer covered by a themed, permanently visible placeholder shape. The Spacer takes all
 * of its size from the caller's modifier.
 */
package app.ixralor

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.fade
import com.google.accompanist.placeholder.placeholder
import coral.theme.CoralTheme

@Composable
fun PlaceholderSpacer(
    modifier: Modifier,
    color: Color = CoralTheme.colors.placeholder,
    borderColor: Color? = CoralTheme.colors.border,
    shape: Shape = CoralTheme.shapes.medium,
) {
    // The optional color is used as a fading highlight over the placeholder
    val highlight = borderColor?.let { PlaceholderHighlight.fade(it) }
    // visible is fixed to true, so the placeholder always shows. A null borderColor leaves the
    // placeholder without a highlight.
    Spacer(
        modifier.placeholder(
            visible = true,
            color = color,
            shape = shape,
            highlight = highlight,
        ),
    )
}
