package toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's top bar (coral.ui's toolbar) without a title; [navigationIcon] sits at its start. */
@Composable
fun topAppBar(navigationIcon: @Composable (() -> Unit)? = null) = coral.ui.Toolbar(navigationIcon = navigationIcon)

/** The top bar's navigate-up icon; [onClick] runs when it is pressed. */
@Composable
fun topAppBarIcon(modifier: Modifier = Modifier, onClick: () -> Unit) =
    coral.ui.backButton(modifier = modifier, onClick = onClick)
