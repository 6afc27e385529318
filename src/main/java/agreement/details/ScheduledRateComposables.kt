/*
 * Provides two simple texts for scheduled rates: a centered, padded caption and a row that shows
 * the label of a sorting option.
 */
package agreement.details

import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.Text
import agreement.MessageIds
import agreement.SortingOption
import coral.theme.CoralTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun scheduledRateCaption() {
    // Padding comes before fillMaxSize, so the text fills the space left inside an 18dp horizontal
    // and 40dp vertical inset and is centered horizontally there.
    Text(
        text = stringResource(MessageIds.scheduledRatesCaption),
        modifier =
            Modifier
                .padding(horizontal = 18.dp, vertical = 40.dp)
                .fillMaxSize(),
        textAlign = TextAlign.Center,
        style = CoralTheme.typography.bodySmall,
        color = CoralTheme.colors.textPrimary,
    )
}

@Composable
fun scheduledRateRow(it: SortingOption) {
    // The label comes from sortingOptionLabel on the given option and is shown with default Text
    // styling.
    Text(text = it.sortingOptionLabel())
}
