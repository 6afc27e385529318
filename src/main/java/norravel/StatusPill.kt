/*
 * Draws a pill-shaped status label coloured by severity. The theme colour drives the border, a
 * faint fill and the optional icon tint, and only errors add an icon above the text.
 */
package norravel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.cards.Severity
import coral.theme.CoralTheme
import resources.R

@Composable
fun StatusPill(
    modifier: Modifier,
    text: String,
    statusType: Severity
) {
    // Exhaustive when over Severity with no else, so every case must map to a theme colour.
    val color = when (statusType) {
        Severity.Success -> CoralTheme.colors.success()
        Severity.Error -> CoralTheme.colors.error()
        Severity.Warning -> CoralTheme.colors.warning()
        Severity.InfoSecondary -> CoralTheme.colors.infoSecondary()
        Severity.InfoTertiary -> CoralTheme.colors.infoTertiary()
    }

    // Only Error gets an icon, and the null from the else branch skips the Image below.
    val icon = when (statusType) {
        Severity.Error -> R.drawable.ic_error
        else -> null
    }

    val shape = CoralTheme.shapes.pill

    // The border uses the full colour and the background the same colour at 10% alpha, both
    // clipped to the theme's pill shape. Padding and spacing sizes pass through growWithFontSize.
    Column(
        modifier = modifier
            .border(1.dp, color, shape)
            .background(color.copy(alpha = 0.1f), shape)
            .padding(6.dp.growWithFontSize()),
        verticalArrangement = Arrangement.spacedBy(2.dp.growWithFontSize()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon has no content description because the text beside it carries the meaning. The
        // test tag lets UI tests check whether it is present.
        icon?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier
                    .size(12.dp.growWithFontSize())
                    .testTag("StatusPillIcon"),
                colorFilter = ColorFilter.tint(color)
            )
        }

        // Horizontal padding is added on top of the column padding, so the text sits slightly
        // farther from the pill's sides than from its top and bottom.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 4.dp.growWithFontSize()),
            style = CoralTheme.typography.label
        )
    }
}
