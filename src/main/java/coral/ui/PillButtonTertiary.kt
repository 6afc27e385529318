/*
 * Builds a Material 3 Button in the pill shape. It derives one foreground colour from the
 * container colour and lays out an optional icon, the main text and an optional caption in a Row.
 */
package coral.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import coral.theme.contentColorFor

/**
 * Pill button filled with [containerColor], with an optional [iconStart] before the text and a
 * [tertiaryText] after it in caption style; an empty tertiary text draws nothing. Text colours
 * follow the palette's content colour for the container.
 */
@Composable
fun PillButton(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color,
    textStyle: TextStyle = CoralTheme.typography.pill,
    padding: PaddingValues = PaddingValues(vertical = 6.dp),
    @DrawableRes iconStart: Int? = null,
    tertiaryText: String = "",
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The foreground is computed once and used for both the button's content colour and each Text,
    // so all text matches the container. For example, a dark container gives whatever
    // contentColorFor returns for it.
    val foreground = contentColorFor(containerColor)
    // The default padding is 6dp vertically and none horizontally, so the width comes from the
    // content alone unless the caller passes other padding.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = CoralTheme.shapes.pill,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = foreground),
        contentPadding = padding,
    ) {
        // The 8dp gap appears only between children that are actually drawn, so a button with no
        // icon and no tertiary text has none.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            iconStart?.let {
                // The icon is drawn untinted, and its null contentDescription keeps accessibility
                // services from announcing it.
                Image(painter = painterResource(it), contentDescription = null)
            }
            Text(text, color = foreground, style = textStyle)
            // An empty string, the default, skips the caption Text entirely.
            if (tertiaryText.isNotEmpty()) {
                Text(tertiaryText, color = foreground, style = CoralTheme.typography.caption)
            }
        }
    }
}
