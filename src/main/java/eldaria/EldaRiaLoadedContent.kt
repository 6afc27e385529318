/*
 * Draws the loaded referral history: a title, a rounded card listing each referral with thin
 * dividers between rows, then a paging control and a footer supplied by eldaRiaSlotUi. The paging
 * control reads isLoadingNextPage and hasNextPage from the state and reports a load-more tap
 * through onEvent. New rows appear only when a later Loaded state carries them in items.
 */
package eldaria

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.actionrow.IndicatorSize
import app.ui.actionrow.LoadingIndicator
import app.ui.actionrow.TextButton
import coral.theme.CoralTheme

/**
 * onEvent defaults to a no-op, so without a handler the load-more button does nothing.
 */
@Composable
fun EldaRiaLoadedContent(
    state: ViewState.Loaded,
    eldaRiaSlotUi: EldaRiaSlotUi,
    onEvent: (ViewEvent) -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.referral_history_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            style = CoralTheme.typography.title
        )

        Surface(
            shape = RoundedCornerShape(16.dp),
            color = CoralTheme.colors.surface
        ) {
            LazyColumn {
                // Rows are keyed by referral id so Compose keeps each row's state as pages are
                // appended; LazyColumn needs these keys to be unique.
                itemsIndexed(
                    state.items,
                    key = { _, referral -> referral.id }) { index, referral ->
                    Column {
                        EldaRiaItem(
                            state = referral
                        )
                        // No divider after the last referral
                        if (index < state.items.lastIndex) {
                            EldaRiaDivider()
                        }
                    }
                }
            }
        }

        when {
            // The spinner wins: while a page loads the button stays hidden even if more pages
            // exist, and with neither flag set nothing is drawn here.
            state.isLoadingNextPage -> {
                LoadingIndicator(
                    size = IndicatorSize.Small
                )
            }

            state.hasNextPage -> {
                TextButton(
                    text = stringResource(R.string.referral_history_load_more),
                    onClick = { onEvent(ViewEvent.LoadMoreClicked) }
                )
            }
        }

        // The footer sits below the paging control and is drawn in every Loaded state.
        eldaRiaSlotUi.LoadedNavigationFooter()
    }
}

/**
 * Inset 40dp on each side and drawn at 30% of the theme divider colour, so it shows as a faint
 * separator.
 */
@Composable
private fun EldaRiaDivider() {
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp),
        thickness = 0.5.dp,
        color = CoralTheme.colors.divider.copy(alpha = 0.3f)
    )
}
