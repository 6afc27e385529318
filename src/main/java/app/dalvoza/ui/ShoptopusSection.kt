/*
 * Shows a section made of a heading and a single promotional card on a brand gradient. The card
 * holds an image, body text and a small secondary pill button. Tapping anywhere on the card and
 * tapping the button both call the same onGoToShoptopusTapped callback, so the caller handles one
 * event.
 */
package app.dalvoza.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCard
import app.ui.actionrow.ButtonSize
import components.ButtonStyle
import app.ui.actionrow.PillButton
import resources.IconResources
import resources.StringKeys
import coral.theme.CoralTheme
import coral.theme.brandGradient

/**
 * The caller's modifier goes to the outer column, which sets placement and size. The heading and
 * card are spaced 20dp apart.
 */
@Composable
fun DalvozaShoptopusSection(
    modifier: Modifier = Modifier,
    onGoToShoptopusTapped: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // Marked as a heading in semantics so accessibility services can navigate to the section
        // by headings.
        Text(
            text = stringResource(StringKeys.OreDalvozaShoptopusSectionTitle),
            color = CoralTheme.colors.onSurface,
            style = CoralTheme.typography.headlineSmall,
            modifier = Modifier.semantics { heading() },
        )

        ShoptopusCard(onGoToShoptopusTapped = onGoToShoptopusTapped)
    }
}

/**
 * The callback is wired to both the card's onClick and the pill button. Changing one without the
 * other would make the two taps behave differently.
 */
@Composable
private fun ShoptopusCard(
    onGoToShoptopusTapped: () -> Unit,
) {
    StandardCard(
        onClick = onGoToShoptopusTapped,
        backgroundBrush = CoralTheme.colors.brandGradient(),
    ) {
        Column {
            // contentDescription is null, so accessibility services treat the image as decorative
            // and skip it.
            Image(
                painter = painterResource(IconResources.shoptopus_crop),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .fillMaxSize()
                    .height(115.dp),
            )

            // The text and button sit in a padded inner column so the image above can span the
            // card's full width.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(
                    text = stringResource(StringKeys.OreDalvozaShoptopusCopy),
                    color = CoralTheme.colors.onSurface,
                    style = CoralTheme.typography.bodyMedium,
                )

                // Mini secondary styling keeps the button small; its onClick repeats the card's
                // action.
                PillButton(
                    text = stringResource(StringKeys.OreDalvozaShoptopusButton),
                    onClick = onGoToShoptopusTapped,
                    style = ButtonStyle.Secondary,
                    size = ButtonSize.Mini,
                )
            }
        }
    }
}
