package coral.ui

import androidx.compose.runtime.Composable

/**
 * Singletons for empty composable lambdas to avoid allocation.
 */
object PaginatedListSingletons {
    private val emptyComposable1 = @Composable { _: Any -> }

    /**
     * A single shared instance, so callers pass the same lambda reference instead of allocating a
     * new one each time.
     */
    val emptyComposable2 = @Composable { _: Any -> }
}
