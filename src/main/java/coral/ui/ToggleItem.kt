/*
 * Holds one toggle entry: its text, its test tag, an optional icon given as a resource id or a
 * composable, a layout type and the icon's order.
 */
package coral.ui

import androidx.compose.runtime.Composable

data class ToggleItem(
    val text: String,
    val testTag: String = DEFAULT_FLAGS,
    val iconResource: Int? = null,
    val iconComposable: (@Composable () -> Unit)? = null,
    val toggleType: ToggleItemLayout = ToggleItemLayout.TextOnly,
    val order: IconPosition = IconPosition.IconFirst
) {
    companion object {
        private const val DEFAULT_FLAGS = ""
    }
}
