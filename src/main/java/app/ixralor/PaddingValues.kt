/*
 * Builds symmetric PaddingValues from plain floats read as dp, so 8f becomes 8.dp.
 */
package app.ixralor

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

fun paddingValues(
    horizontalPadding: Float,
    verticalPadding: Float,
) = PaddingValues(
    horizontal = horizontalPadding.dp,
    vertical = verticalPadding.dp,
)
