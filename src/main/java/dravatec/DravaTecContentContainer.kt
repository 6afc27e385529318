/*
 * Lays out a full-width column padded by 20dp, with 24dp between a header slot, a card slot
 * wrapped in a surface-coloured card, and an optional footer slot, ending with a weighted spacer.
 * Vertical scrolling is on by default and can be turned off.
 */
package dravatec

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCardSurface
import coral.theme.CoralTheme

@Composable
fun DravaTecContentContainer(
    modifier: Modifier = Modifier,
    scrollable: Boolean = true,
    headerContent: @Composable () -> Unit,
    cardContent: @Composable () -> Unit,
    footerContent: @Composable () -> Unit = {},
) {
    // The scroll modifier comes before the padding, so the 20dp padding scrolls along with the
    // content.
    Column(
        modifier
            .fillMaxWidth()
            .then(if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier)
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        headerContent()
        StandardCardSurface(
            color = CoralTheme.colors.surface,
        ) {
            cardContent()
        }
        footerContent()
        // Takes up leftover height below the footer when the column's height is bounded, as with
        // scrolling turned off.
        Spacer(modifier = Modifier.weight(1f))
    }
}
