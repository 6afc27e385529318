/*
 * Holds Compose content for a meter-reading history list: an empty-state item with a localized
 * caption, a card per reading, and preview samples of the card and the Day/Night header row. The
 * content is exposed through lambdas stored once in object fields, so callers reuse the same
 * function instances instead of creating new lambdas at each call site.
 */
package fendaza

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ixralor.EmptyState
import app.fendaza.ReadingViewState
import app.meterreading2.MeasurementKey
import kotlinx.datetime.LocalDate

object MeterReadingHistoryComposables {
    /**
     * Receiver lambda for a lazy-list item slot; it renders the empty-history caption.
     */
    val itemLambda: @Composable LazyItemScope.() -> Unit =
        {
            itemContent(this)
        }

    /**
     * Matches an indexed item signature; each reading is drawn as a ReadingCard.
     */
    val indexedItemLambda: @Composable (Int, ReadingViewState) -> Unit =
        { index, item -> indexedItemContent(index, item) }

    private val dailyChartPreviewLambda: @Composable () -> Unit =
        { dailyChartPreview() }

    private val segmentedControlPreviewLambda: @Composable () -> Unit =
        { segmentedControlPreview() }

    @Composable
    private fun indexedItemContent(index: Int, item: ReadingViewState) {
        ReadingCard(
            item,
        )
    }

    @Composable
    private fun itemContent(it: LazyItemScope) {
        val caption = stringResource(R.string.meter_reading_history_empty)

        EmptyState(
            caption,
        )
    }

    @Composable
    private fun segmentedControlPreview() {
        val measurementHeader: String? = "Date"
        val keys = listOf(MeasurementKey.ValueKey("Day"), MeasurementKey.ValueKey("Night"))

        MeterHeadersDefault(
            measurementHeader = measurementHeader,
            keys = keys,
        )
    }

    @Composable
    private fun dailyChartPreview() {
        // Sample reading using the same Day and Night keys as the header preview.
        val readingViewState = ReadingViewState(
            date = LocalDate(
                2021,
                7,
                22,
            ),
            values = mapOf(
                MeasurementKey.ValueKey("Day") to ReadingViewState.ReadingValue(
                    998.0,
                    6,
                ),
                MeasurementKey.ValueKey("Night") to ReadingViewState.ReadingValue(
                    12.0,
                    6,
                ),

            ),
        )

        ReadingCard(item = readingViewState)
    }
}
