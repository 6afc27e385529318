package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's toolbar whose [title] is composed by the caller; see [TopToolbar]. */
@Composable
fun appToolbar(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
) = TopToolbar(modifier = modifier, title = title, navigationIcon = navigationIcon)
