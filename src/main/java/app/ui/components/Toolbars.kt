package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/* The app's toolbar and its back button (coral.ui) under the package and names these screens use. */

@Composable
fun backButton(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    onClick: () -> Unit,
) = coral.ui.backButton(modifier, color, contentColor, onClick)

/**
 * The toolbar with a one-line [title]; [navigationAction] is its navigation icon at the start and
 * [actions] its actions at the end.
 */
@Composable
fun toolbarWithTitle(
    modifier: Modifier = Modifier,
    title: String = "",
    backgroundColor: Color = Color.Unspecified,
    navigationAction: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = { Spacer(modifier = Modifier.width(16.dp)) },
) = coral.ui.Toolbar(modifier, title, backgroundColor, navigationAction, actions)
