/*
 * Lays out a full-width card with a decorative image beside a title, a description and a pill
 * button, all taken from resources and the Coral theme. The click handler goes straight to the
 * button, and the card keeps no state of its own.
 */
package app.kraken.repository

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.pillButton
import cards.ContentCard
import coral.theme.CoralTheme

/**
 * Callers decide what a click does; SmartMeterInterestCardContent passes its booking callback
 * here.
 */
@Composable
fun SmartMeterInterestBookingCard(
    onClick: () -> Unit,
) {
    ContentCard(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image has no weight, so the Row measures it at its own size first. A null
            // content description marks it as decorative for accessibility services.
            Image(
                painter = painterResource(R.drawable.smart_meter_booking_image),
                contentDescription = null,
                contentScale = ContentScale.Fit,
            )
            // This is the Row's only weighted child, so it takes all the width left after the
            // image and the 24 dp gap. The 2f value would matter only next to other weighted
            // siblings.
            Column(
                modifier = Modifier.weight(2f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = stringResource(R.string.smart_meter_booking_title),
                    textAlign = TextAlign.Start,
                    style = CoralTheme.typography.title,
                )
                Text(
                    text = stringResource(R.string.smart_meter_booking_description),
                    textAlign = TextAlign.Start,
                    style = CoralTheme.typography.body,
                )
                pillButton(
                    text = stringResource(R.string.smart_meter_booking_button),
                    backgroundColor = CoralTheme.colors.accent,
                    contentColor = CoralTheme.colors.onAccent,
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                    onClick = onClick,
                )
            }
        }
    }
}
