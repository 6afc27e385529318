package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The toolbar with [title] drawn by the caller (a logo, for example), with [navigationIcon] at its start. */
@Composable
fun CoralToolbar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null,
) {
    OctopusToolbar(modifier = modifier, titleContent = title, navigationIcon = navigationIcon)
}
