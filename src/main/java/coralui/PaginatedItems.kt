package coralui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import coral.ui.itemsWithLoadMore

/**
 * One row per item; while [hasMore], the last row asks for the next page through [onLoadMore].
 * See [itemsWithLoadMore].
 */
fun <T> LazyListScope.paginatedItems(
    items: List<T>,
    hasMore: Boolean,
    onLoadMore: () -> Unit,
    itemContent: @Composable (T) -> Unit,
) = itemsWithLoadMore(data = items, hasMore = hasMore, onLoadMore = onLoadMore) { _, item -> itemContent(item) }
