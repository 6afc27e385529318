/*
 * Compose pass-throughs that forward every argument, in the same order, to the coral.ui function
 * they wrap. Their own defaults are an empty title, unspecified colours, no navigation icon and a
 * 16 dp spacer as the toolbar actions, and these apply whenever a caller omits an argument.
 */
package toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/* More of coral.ui's toolbar and its buttons under the package these screens import. */

@Composable
fun AppToolbar(
    modifier: Modifier = Modifier,
    title: String = "",
    backgroundColor: Color = Color.Unspecified,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = { Spacer(modifier = Modifier.width(16.dp)) },
) = coral.ui.AppToolbar(modifier, title, backgroundColor, navigationIcon, actions)

/**
 * Same parameters and defaults as AppToolbar; only the coral.ui target differs.
 */
@Composable
fun octopusToolbarWithTitle(
    modifier: Modifier = Modifier,
    title: String = "",
    backgroundColor: Color = Color.Unspecified,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = { Spacer(modifier = Modifier.width(16.dp)) },
) = coral.ui.octopusToolbarWithTitle(modifier, title, backgroundColor, navigationIcon, actions)

@Composable
fun closeButton(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    onClick: () -> Unit,
) = coral.ui.closeButton(modifier, color, contentColor, onClick)
