/*
 * Holds two shared lazy-list item lambdas, each passing its LazyItemScope receiver to a private
 * composable that shows one NewAction string in a CoralTheme style.
 */
package pelrivel.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import coral.theme.CoralTheme

internal object ComposableSingletons {
    /**
     * Being an object val, each lambda is created once and the same instance is reused.
     */
    val itemContent1: @Composable LazyItemScope.() -> Unit = {
        firstItemContent(this)
    }

    val itemContent2: @Composable LazyItemScope.() -> Unit = {
        secondItemContent(this)
    }

    @Composable
    private fun firstItemContent(item: LazyItemScope) {
        Text(stringResource(NewAction.firstItemText), style = CoralTheme.typography.body)
    }

    @Composable
    private fun secondItemContent(item: LazyItemScope) {
        // Unlike the first item, this one uses the title style.
        Text(stringResource(NewAction.secondItemText), style = CoralTheme.typography.title)
    }
}
