package coral.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import app.ui.actionrow.IndicatorSize
import app.ui.actionrow.LoadingIndicator

/**
 * An opinionated content wrapper that attaches a [LoadingIndicator] after the last item of the
 * [LazyListScope] data while [hasMore] signals that more paginated items are left to load.
 *
 * @param data Lazy list items. Type [T] is provided by the user.
 * @param hasMore Property to determine if the list should keep loading more paginated results.
 * @param onLoadMore Callback to load more paginated data, invoked once the last item is composed.
 * @param footer Displayed when there are no more items to load and the end of the list is reached.
 * @param content Composable content.
 */
fun <T> LazyListScope.itemsWithLoadMore(
    data: List<T>,
    hasMore: Boolean,
    onLoadMore: () -> Unit,
    footer: @Composable (T) -> Unit = {},
    content: @Composable (Int, T) -> Unit,
) =
    itemsIndexed(data) { index, item ->
        content(index, item)

        // Only the last item gets the indicator or footer. With empty data, neither onLoadMore nor
        // footer is ever called.
        if (index == data.size - 1) {
            if (hasMore) {
                LoadingIndicator(size = IndicatorSize.Small)
                // Runs after every composition of the last item, so onLoadMore can fire repeatedly
                // while hasMore stays true. Callers must ignore calls made while a load is
                // running.
                SideEffect { onLoadMore() }
            } else footer(item)
        }
    }
