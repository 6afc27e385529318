package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The pull-to-refresh box of [OctoSwipeRefresh]: pulling [content] down calls [onRefresh], and the
 * indicator shows while [isRefreshing] holds.
 */
@Composable
fun SwipeRefreshBox(
    modifier: Modifier = Modifier,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit,
) {
    OctoSwipeRefresh(
        modifier = modifier,
        refreshing = isRefreshing,
        onRefresh = onRefresh,
        content = content,
    )
}
