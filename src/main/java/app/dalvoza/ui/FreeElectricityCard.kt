/*
 * Draws a promotional card with a cropped image on the left and, on the right, a title, a
 * description and a small primary pill button that calls onTap. The title comes from the caller,
 * while the description and button label are read from string resources. The surface takes its
 * intrinsic minimum height, so the image column stretches to the height the text column needs.
 */
package app.dalvoza.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCardSurface
import app.dalvoza.resources.PainterResources
import app.dalvoza.resources.StringResources
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.pillButton
import coral.theme.CoralTheme

@Composable
internal fun Card(
    title: String,
    onTap: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Min sizes the card to its content's minimum intrinsic height. That gives
    // fillMaxHeight in the image box a finite bound; without it the image could not match the
    // text's height.
    StandardCardSurface(
        modifier = modifier.height(IntrinsicSize.Min),
        color = CoralTheme.colors.cardSurface,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weights 1 and 1.25 split the width left after the 8 dp gap. For example, a 360 dp
            // row leaves 352 dp, giving the image about 156 dp and the text about 196 dp.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                // The image is decorative, so contentDescription is null and screen readers skip
                // it. Crop fills the box and trims whatever overflows.
                Image(
                    painter = painterResource(PainterResources.freeElectricityImage),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            // There is no start padding because the row's 8 dp spacing already separates the text
            // from the image.
            Column(
                modifier = Modifier
                    .weight(1.25f)
                    .padding(top = 16.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The heading semantics let accessibility services jump to this title.
                Text(
                    text = title,
                    modifier = Modifier.semantics { heading() },
                    color = CoralTheme.colors.onCardSurface,
                    textAlign = TextAlign.Start,
                    style = CoralTheme.typography.cardTitle,
                )
                Text(
                    text = stringResource(StringResources.freeElectricityDescription),
                    color = CoralTheme.colors.onCardSurface,
                    textAlign = TextAlign.Start,
                    style = CoralTheme.typography.cardBody,
                )
                pillButton(
                    text = stringResource(StringResources.freeElectricityButton),
                    style = ButtonStyle2.Primary,
                    size = ButtonSize.Mini,
                    onClick = onTap,
                )
            }
        }
    }
}
