/*
 * Chooses pager page sizes: a single page fills the viewport, while several pages each take a
 * fixed fraction of the space, leaving room for neighbouring pages.
 */
package app.modifiers

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PageSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Density

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun calculatePageSize(): PageSize {
    return object : PageSize {
        override fun Density.calculateMainAxisPageSize(
            availableSpace: Int,
            pageSpacing: Int,
        ): Int {
            // Spacing is subtracted twice, then the rest is divided by 1.2; for example,
            // availableSpace 1000 and pageSpacing 20 give (1000 - 40) / 1.2 = 800 px.
            return ((availableSpace.minus(2 * pageSpacing)) / 1.2).toInt()
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun calculatePageSize(pageCount: Int): PageSize {
    val pageSize: PageSize = when (pageCount) {
        1 -> PageSize.Fill
        else -> calculatePageSize()
    }
    return pageSize
}
