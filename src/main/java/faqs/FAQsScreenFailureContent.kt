/*
 * Draws the FAQ screen's error card: a centred title over a retry pill button, inside a rounded
 * panel in the surface colour. It holds no state. Tapping retry only reports FaqEvent.RetryTapped
 * through onAction, so the caller decides how to reload.
 */
package faqs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import controls.pillButton
import help.faq.FaqEvent
import app.navigation16.StringRes
import coral.theme.CoralTheme

@Composable
fun FAQsScreenFailureContent(onAction: (FaqEvent) -> Unit)  {

    // Padding comes after the fixed 400dp height, so the visible panel is 400 - 26 - 26 = 348dp
    // tall and inset 16dp on each side. Clip comes before background, so the colour takes the
    // rounded corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(400.dp)
            .padding(horizontal = 16.dp, vertical = 26.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(CoralTheme.colors.surface),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(StringRes.failureTitle),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            style = CoralTheme.typography.title,
            textAlign = TextAlign.Center
        )
        // Each tap sends the same RetryTapped event, and repeated taps are not filtered here.
        pillButton(modifier = Modifier.padding(top = 8.dp),
            text = stringResource(StringRes.retry),
            color = CoralTheme.colors.accent,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 6.dp),
            onClick = {
                onAction(FaqEvent.RetryTapped)
            },)
    }
}
