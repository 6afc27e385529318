/*
 * Renders a tappable promotional card about smart meter interest. A card surface holds a row with
 * a decorative image on the left and, on the right, a title, body text and a pill button, all
 * taken from resources. The only input is the click callback, which goes straight to the button,
 * so the card keeps no state and the caller decides what a tap does.
 */
package app.kraken.repository

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCardSurface
import coral.theme.CoralTheme
import coral.ui.pillButton

@Composable
fun SmartMeterInterestDiscoverCard(
    onClick: () -> Unit
) {
    StandardCardSurface(
        modifier = Modifier.fillMaxWidth().wrapContentSize()
    ) {
        // Children are spaced 24 dp apart and centred vertically, so the image and the text column
        // line up whatever their heights.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null contentDescription, accessibility services treat the image as
            // decorative, and FillHeight scales it to the row height while keeping its aspect
            // ratio.
            Image(
                painter = painterResource(id = R.drawable.smart_meter_interest_discover),
                contentDescription = null,
                contentScale = ContentScale.FillHeight
            )
            // The Image has no weight, so it is measured first. As the only weighted child, this
            // column then takes all remaining row width, whatever the 2f value.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .weight(2f)
            ) {
                Text(
                    textAlign = TextAlign.Start,
                    text = stringResource(id = R.string.smart_meter_interest_discover_title),
                    style = CoralTheme.typography.title
                )
                Text(
                    textAlign = TextAlign.Start,
                    text = stringResource(id = R.string.smart_meter_interest_discover_body),
                    style = CoralTheme.typography.body
                )
                // A tap calls onClick, and zero vertical padding keeps the pill short.
                pillButton(
                    label = stringResource(id = R.string.smart_meter_interest_discover_button),
                    backgroundColor = CoralTheme.colors.accent,
                    contentColor = CoralTheme.colors.onAccent,
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                    onClick = onClick
                )
            }
        }
    }
}
