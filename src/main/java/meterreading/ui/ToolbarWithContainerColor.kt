package meterreading.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import coral.ui.toolbarWithTitle

/**
 * The title-less toolbar on [containerColor] with [navigationIcon]; see [toolbarWithTitle].
 */
@Composable
internal fun toolbarWithTitle(
    containerColor: Color,
    navigationIcon: @Composable () -> Unit,
) = toolbarWithTitle(backgroundColor = containerColor, navigationIcon = navigationIcon)
