package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import coral.theme.CoralTheme
import coral.ui.DropdownMenu

/**
 * A dropdown showing [text] that lists [items]; an invalid selector draws its outline in the error
 * colour. See [DropdownMenu].
 */
@Composable
fun <T> DropdownSelector(
    modifier: Modifier = Modifier.fillMaxWidth(),
    text: String,
    items: List<T>,
    isValid: Boolean = true,
    textColor: Color = CoralTheme.colors.textPrimary,
    onItemSelected: (T) -> Unit,
    itemContent: @Composable (T) -> Unit,
) {
    DropdownMenu(
        modifier = modifier,
        text = text,
        items = items,
        enabledIconColor = if (isValid) CoralTheme.colors.textPrimary else CoralTheme.colors.error,
        textColor = textColor,
        itemClick = onItemSelected,
        itemContent = itemContent,
    )
}
