/*
 * Draws pill-shaped controls with colors, type and shape taken from CoralTheme by default: a
 * clickable button, a label with no click handling, and a beta badge built on the label. Both pill
 * functions place an optional leading icon, the text and an optional trailing icon in one centered
 * Row with weights 1:6:1. Alpha scales only the background color, while text keeps its own
 * foreground color.
 */
package coral.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coral.R
import coral.theme.CoralTheme

@Composable
fun PillButton(
    modifier: Modifier = Modifier,
    text: String,
    background: Color = CoralTheme.colors.pillBackground,
    foreground: Color = CoralTheme.colors.pillForeground,
    textStyle: TextStyle = CoralTheme.typography.pill,
    shape: Shape = CoralTheme.shapes.pill,
    spacing: Dp = 8.dp,
    contentPadding: PaddingValues = PaddingValues(vertical = 6.dp),
    alpha: Float = 1f,
    leadingIconRes: Int? = null,
    leadingIconDesc: String = "",
    trailingIconRes: Int? = null,
    trailingIconDesc: String = "",
    textAlign: TextAlign? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    // Only the enabled container color is set here, so disabled colors come from ButtonDefaults,
    // and alpha never fades the text or icons.
    val btnColors = ButtonDefaults.buttonColors(background.copy(alpha = alpha))
    // The caller's modifier sizes the Button itself, while contentPadding pads the inner Row, on
    // top of the Button's own default content padding.
    Button(onClick, modifier, enabled, shape = shape, colors = btnColors) {
        Row(
            modifier = Modifier.padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            leadingIconRes?.let {
                // Weights use fill = false, so each child may be smaller than its share but never
                // larger; with both icons present the total weight is 8, so the text gets at most
                // 6/8 of the width left after spacing and each icon at most 1/8.
                Image(painter = painterResource(it), contentDescription = leadingIconDesc, modifier = Modifier.weight(1f, false))
            }

            Text(text, modifier = Modifier.weight(6f, false), color = foreground, textAlign = textAlign, style = textStyle)

            trailingIconRes?.let {
                Image(painter = painterResource(it), contentDescription = trailingIconDesc, modifier = Modifier.weight(1f, false))
            }
        }
    }
}

@Composable
fun PillLabel(
    modifier: Modifier = Modifier,
    text: String,
    background: Color = CoralTheme.colors.pillBackground,
    foreground: Color = CoralTheme.colors.pillForeground,
    textStyle: TextStyle = CoralTheme.typography.pill,
    shape: Shape = CoralTheme.shapes.pill,
    spacing: Dp = 8.dp,
    alpha: Float = 1f,
    leadingIconRes: Int? = null,
    trailingIconRes: Int? = null
) {
    // The background is drawn before the padding, so the fixed 16 dp by 4 dp inset sits inside the
    // colored shape.
    Row(
        modifier = modifier
            .background(background.copy(alpha = alpha), shape)
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        leadingIconRes?.let {
            // Both label icons reuse the label text as their content description.
            Image(painter = painterResource(it), contentDescription = text, modifier = Modifier.weight(1f, false))
        }

        Text(text, modifier = Modifier.weight(6f, false), color = foreground, style = textStyle)

        trailingIconRes?.let {
            Image(painter = painterResource(it), contentDescription = text, modifier = Modifier.weight(1f, false))
        }
    }
}

/**
 * Renders a PillLabel, which has no click handler, with the localized beta string uppercased and
 * the beta colors, adding wrapContentHeight after the caller's modifier.
 */
@Composable
fun BetaPillButton(
    modifier: Modifier = Modifier
) = PillLabel(
    text = stringResource(R.string.beta).uppercase(),
    background = CoralTheme.colors.betaBackground,
    foreground = CoralTheme.colors.betaForeground,
    textStyle = CoralTheme.typography.betaPill,
    modifier = modifier.wrapContentHeight()
)
