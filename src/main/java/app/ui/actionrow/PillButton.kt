/*
 * Renders a pill-shaped Material 3 button whose look is derived from a style, size and variant.
 * The variant decides where the colors come from and whether a border is drawn. The size picks the
 * typography, content padding and icon spacing. Optional leading and trailing icons sit in a
 * vertically centered row around the text, each tinted with its own tint or else the button's
 * content color. The click handler and enabled state pass straight to the underlying Button.
 */
package app.ui.actionrow

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

@Composable
fun PillButton(
    modifier: Modifier = Modifier,
    text: String,
    style: ButtonStyle2,
    size: ButtonSize = ButtonSize.Regular,
    variant: ButtonVariant = ButtonVariant.Filled,
    color: Color = CoralTheme.colors.buttonDefault,
    leadingIcon: Int? = null,
    leadingIconDescription: String = "",
    leadingIconTint: Color? = null,
    trailingIcon: Int? = null,
    trailingIconDescription: String = "",
    trailingIconTint: Color? = null,
    textAlign: TextAlign? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Only the outlined variant draws a border
    val border = when (variant) {
        // Outlined borders take their colors from the style, and a disabled button draws its
        // border in the content color instead of the container color.
        ButtonVariant.Outlined -> outlinedBorderButtonColors(style)
        ButtonVariant.Filled -> null
    }?.let { color ->
        BorderStroke(
            width = 2.dp,
            color = if (enabled) color.containerColour else color.contentColour
        )
    }
    val buttonColors = when (variant) {
        // The color argument drives the Outlined colors, while Filled colors come only from the
        // style, so color has no effect on filled buttons.
        ButtonVariant.Outlined -> outlinedButtonColors(color)
        ButtonVariant.Filled -> filledButtonColors(style)
    }
    val textStyle = when (size) {
        ButtonSize.Large -> CoralTheme.typography.buttonLarge
        ButtonSize.Regular -> CoralTheme.typography.buttonRegular
        ButtonSize.Small -> CoralTheme.typography.buttonSmall
        ButtonSize.Mini -> CoralTheme.typography.buttonMini
    }
    val contentPadding = when (size) {
        ButtonSize.Large -> PaddingValues(horizontal = 20.dp, vertical = 14.dp)
        ButtonSize.Regular -> PaddingValues(horizontal = 16.dp, vertical = 12.dp)
        ButtonSize.Small -> PaddingValues(horizontal = 12.dp, vertical = 8.dp)
        ButtonSize.Mini -> PaddingValues(horizontal = 8.dp, vertical = 4.dp)
    }
    val iconSpacing: Dp = when (size) {
        ButtonSize.Large, ButtonSize.Regular -> 8.dp
        ButtonSize.Small, ButtonSize.Mini -> 4.dp
    }
    // The caller's modifier is kept and a 32dp minimum width is chained after it, so very short
    // labels still produce at least a 32dp wide pill.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minWidth = 32.dp),
        enabled = enabled,
        shape = CoralTheme.shapes.pill,
        colors = buttonColors,
        border = border,
        contentPadding = contentPadding,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icons are drawable resource ids loaded through painterResource; a null id leaves out
            // the icon but not the spacer beside it.
            if (leadingIcon != null) {
                Icon(
                    painter = painterResource(leadingIcon),
                    contentDescription = leadingIconDescription,
                    tint = leadingIconTint ?: buttonColors.contentColor,
                )
            }
            // This spacer and the one after the text are added whether or not an icon is present.
            // For example, a Regular button with no icons gets 16dp padding plus 8dp, which is
            // 24dp, on each side of the text.
            Spacer(modifier = Modifier.width(iconSpacing))
            Text(
                text = text,
                textAlign = textAlign,
                style = textStyle,
            )
            Spacer(modifier = Modifier.width(iconSpacing))
            if (trailingIcon != null) {
                Icon(
                    painter = painterResource(trailingIcon),
                    contentDescription = trailingIconDescription,
                    tint = trailingIconTint ?: buttonColors.contentColor,
                )
            }
        }
    }
}
