package toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/* The app's toolbar and its buttons (coral.ui) under the package these screens import. */

@Composable
fun backButton(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    onClick: () -> Unit,
) = coral.ui.backButton(modifier, color, contentColor, onClick)

@Composable
fun toolbarWithTitle(
    modifier: Modifier = Modifier,
    title: String = "",
    backgroundColor: Color = Color.Unspecified,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = { Spacer(modifier = Modifier.width(16.dp)) },
) = coral.ui.Toolbar(modifier, title, backgroundColor, navigationIcon, actions)

/** The toolbar's back button as its navigation icon; [onClick] runs when it is pressed. */
@Composable
fun BackNavigationIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = coral.ui.backButton(modifier = modifier, onClick = onClick)
