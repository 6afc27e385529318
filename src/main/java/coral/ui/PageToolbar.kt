package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A page's toolbar with no title and the given navigation icon [navIcon]; see [AppToolbar]. */
@Composable
fun PageToolbar(
    modifier: Modifier = Modifier,
    navIcon: @Composable (() -> Unit)? = null,
) = AppToolbar(modifier = modifier, navigationIcon = navIcon)
