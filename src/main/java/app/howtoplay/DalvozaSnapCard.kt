/*
 * Draws a content card with a picture on the left and a title, body text and a small primary
 * button stacked on the right, all with text from string resources. The caller supplies only the
 * tap handler and an optional modifier. The handler reaches the user through the button alone, and
 * the modifier is applied to the outer card surface.
 */
package app.howtoplay

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.ui.actionrow.ButtonSize
import buttons.ButtonStyle
import app.ui.actionrow.PillButton
import cards.StandardCardSurface
import snap.R
import theme.RevampedTheme

/**
 * Stateless, so any recomposition redraws the same content; `modifier` sizes and places the card,
 * not the inner row.
 */
@Composable
fun DalvozaSnapCard(
    onTap: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Surface colour comes from the theme, so the card follows whichever palette `RevampedTheme`
    // provides.
    StandardCardSurface(
        colors = RevampedTheme.colors.cardSurface,
        modifier = modifier,
        content = {
            // Image on the left, title, text and call to action on the right
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weights 1 and 1.25 split the row's free width about 44% and 56%. On a 360dp
                // card, 12dp padding per side and one 8dp gap leave 328dp, giving the image box
                // about 146dp and the text column about 182dp.
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    // A null content description marks the picture as decorative for accessibility
                    // services, and Fit scales it to the box width while keeping its aspect ratio.
                    Image(
                        painter = painterResource(id = R.drawable.snap_card_image),
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                    )
                }
                // The 8dp spacing is placed between the title, body text and button, not above or
                // below them.
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier.weight(1.25f),
                ) {
                    // Left alignment keeps the title flush with the body text and button beneath
                    // it.
                    Text(
                        text = stringResource(id = R.string.dalvoza_snap_title),
                        textAlign = TextAlign.Left,
                        color = RevampedTheme.colors.textPrimary,
                        style = RevampedTheme.typography.heading
                    )

                    // Body text wraps within the column's share of the width, so longer strings
                    // grow the card taller.
                    Text(
                        text = stringResource(id = R.string.dalvoza_snap_content),
                        textAlign = TextAlign.Left,
                        color = RevampedTheme.colors.textPrimary,
                        style = RevampedTheme.typography.body,
                    )

                    // The Mini size keeps the button small enough to fit the narrower column, and
                    // a tap calls the caller's `onTap` directly.
                    PillButton(
                        text = stringResource(id = R.string.dalvoza_snap_cta),
                        style = ButtonStyle.Primary,
                        size = ButtonSize.Mini,
                        onClick = onTap
                    )
                }

            }
        })
}
