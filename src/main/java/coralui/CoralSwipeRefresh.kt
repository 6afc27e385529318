/*
 * Wraps content in the app's pull-to-refresh container, passing the refreshing flag and the
 * onRefresh callback through unchanged.
 */
package coralui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coral.ui.OctoSwipeRefresh

/**
 * Pull to refresh around [content]; see [OctoSwipeRefresh].
 */
@Composable
fun CoralSwipeRefresh(
    modifier: Modifier = Modifier,
    refreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit,
) {
    OctoSwipeRefresh(modifier = modifier, refreshing = refreshing, onRefresh = onRefresh, content = content)
}
