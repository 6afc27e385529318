/*
 * Passes the modifier and click handler unchanged to coral.ui's ToolbarBackButton.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coral.ui.ToolbarBackButton

/**
 * The toolbar's back button; see [ToolbarBackButton].
 */
@Composable
fun ToolbarNavigationButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    ToolbarBackButton(modifier = modifier, onClick = onClick)
}
