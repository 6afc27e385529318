/*
 * Lays out a button's label as a horizontal row: an optional icon before the text, the text
 * itself, and an optional icon after it, all centred vertically. The chosen ButtonSize feeds three
 * private lookups, one each for the gap between items, the icon edge length and the theme text
 * style.
 */
package app.ui.actionrow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

@Composable
fun ButtonContent(
    text: String,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    size: ButtonSize = ButtonSize.Regular,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified
) {
    // Mini gets a 6.dp gap and every other size 8.dp; spacedBy puts it only between children that
    // are present, so a missing icon adds no gap.
    val spacing = buttonItemsSpacing(size)

    Row(
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (startIcon != null) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // announce only the text.
            Icon(
                painter = startIcon,
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize(size))
            )
        }
        // The Color.Unspecified default makes Text take its colour from the style or the
        // surrounding content colour.
        Text(
            text = text,
            color = color,
            textAlign = textAlign,
            style = textStyle(size)
        )
        if (endIcon != null) {
            Icon(
                painter = endIcon,
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize(size))
            )
        }
    }
}

@Composable
private fun buttonItemsSpacing(size: ButtonSize): Dp {
    return when (size) {
        ButtonSize.Large -> 8.dp
        ButtonSize.Regular -> 8.dp
        ButtonSize.Small -> 8.dp
        ButtonSize.Mini -> 6.dp
    }
}

@Composable
private fun iconSize(size: ButtonSize): Dp {
    // Mini icons are 16.dp square; Large, Regular and Small all use 24.dp.
    return when (size) {
        ButtonSize.Large -> 24.dp
        ButtonSize.Regular -> 24.dp
        ButtonSize.Small -> 24.dp
        ButtonSize.Mini -> 16.dp
    }
}

@Composable
private fun textStyle(size: ButtonSize): TextStyle {
    // Each size reads its own button typography entry from CoralTheme.
    return when (size) {
        ButtonSize.Large -> CoralTheme.typography.buttonLarge
        ButtonSize.Regular -> CoralTheme.typography.buttonRegular
        ButtonSize.Small -> CoralTheme.typography.buttonSmall
        ButtonSize.Mini -> CoralTheme.typography.buttonMini
    }
}
