package coral.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * The [items] of a paged list; after the last one, while [isLoadingMoreItems], the
 * [loadingContent] is shown and [onLoadMore] asks for the next page (as [itemsWithLoadMore] does).
 */
fun <T> LazyListScope.loadMoreList(
    items: List<T>,
    isLoadingMoreItems: Boolean,
    onLoadMore: () -> Unit,
    loadingContent: @Composable () -> Unit,
    content: @Composable (Int, T) -> Unit,
) = itemsIndexed(items) { index, item ->
    content(index, item)
    if (index == items.size - 1 && isLoadingMoreItems) {
        loadingContent()
        LaunchedEffect(items.size) { onLoadMore() }
    }
}
