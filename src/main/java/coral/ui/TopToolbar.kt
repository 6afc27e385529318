package coral.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's top bar with composable [title] content, an optional [navigationIcon] at the start and
 * [actions] at the end; see [OctopusToolbar].
 */
@Composable
fun TopToolbar(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
) = OctopusToolbar(
    modifier = modifier,
    titleContent = title,
    navigationIcon = navigationIcon,
    actions = actions,
)
