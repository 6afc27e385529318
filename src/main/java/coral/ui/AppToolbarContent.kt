package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's toolbar with its own title [content] in place of a title string; see [OctopusToolbar].
 * [content] is passed by name: a trailing lambda stays the actions of the other overload.
 */
@Composable
fun AppToolbar(
    navigationIcon: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) = OctopusToolbar(modifier = modifier, titleContent = content, navigationIcon = navigationIcon)
