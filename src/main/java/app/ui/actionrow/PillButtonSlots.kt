/*
 * Draws a pill-shaped Material 3 button with text followed by a caller-supplied trailing icon. The
 * style is folded to a ButtonStyle2 fill, which picks the filled colours or, for Outlined, the
 * border colour. Only Outlined switches to outlined colours and gets a 2 dp border. The chosen
 * colours also set the icon's content colour.
 */
package app.ui.actionrow

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

/**
 * The regular-size pill button with a composable [trailingIcon] after the text, drawn in the
 * button's content colour. Outlined draws the primary border on the outlined colours; the other
 * styles are filled, with the secondary styles sharing the secondary fill.
 */
@Composable
fun PillButton(
    modifier: Modifier = Modifier,
    text: String,
    style: ButtonStyle,
    trailingIcon: @Composable () -> Unit,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Secondary and Secondary30 both become the Secondary fill and every other style becomes
    // Primary, so an Outlined border takes the primary palette.
    val fillStyle = when (style) {
        ButtonStyle.Secondary, ButtonStyle.Secondary30 -> ButtonStyle2.Secondary
        ButtonStyle.Primary, ButtonStyle.Outlined, ButtonStyle.Default -> ButtonStyle2.Primary
    }
    val outlined = style == ButtonStyle.Outlined
    val buttonColors = if (outlined) {
        outlinedButtonColors(CoralTheme.colors.buttonDefault)
    } else {
        filledButtonColors(fillStyle)
    }
    // An enabled outlined button draws its border in the container colour and a disabled one in
    // the content colour; filled styles get no border.
    val border = if (outlined) {
        outlinedBorderButtonColors(fillStyle).let { color ->
            BorderStroke(
                width = 2.dp,
                color = if (enabled) color.containerColour else color.contentColour
            )
        }
    } else {
        null
    }
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minWidth = 32.dp),
        enabled = enabled,
        shape = CoralTheme.shapes.pill,
        colors = buttonColors,
        border = border,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With the 16 dp horizontal content padding, these spacers put the text 24 dp from the
            // start edge and 8 dp before the icon.
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = text,
                style = CoralTheme.typography.buttonRegular,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The icon takes the content colour that matches enabled, so a disabled button
            // switches its icon to the disabled content colour along with the text.
            CompositionLocalProvider(
                LocalContentColor provides if (enabled) buttonColors.contentColor else buttonColors.disabledContentColor
            ) {
                trailingIcon()
            }
        }
    }
}
