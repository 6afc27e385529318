/*
 * Delegates to Material 3's PullToRefreshBox. The caller owns the refreshing flag and must set it
 * back to false when the work is done.
 */
package coral.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Pulling [content] down calls [onRefresh]; the indicator shows while [refreshing] holds.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OctoSwipeRefresh(
    modifier: Modifier = Modifier,
    refreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit,
) {
    PullToRefreshBox(
        isRefreshing = refreshing,
        onRefresh = onRefresh,
        modifier = modifier,
    ) {
        // Content is drawn inside the box so that pulling on it triggers the gesture.
        content()
    }
}
