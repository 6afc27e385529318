package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's toolbar with its own title [content] in place of a title string; see [OctopusToolbar].
 */
@Composable
fun AppToolbar(
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit,
) = OctopusToolbar(modifier = modifier, titleContent = content, navigationIcon = navigationIcon)
