/*
 * Holds composable lambdas in one object, so each is created once; dropDownContent builds a
 * DropdownMenu over four loremWords(3) entries and draws each entry with itemContent.
 */
package coral.ui

import androidx.compose.runtime.Composable
import app.ixralor.loremWords
import coral.theme.CoralTheme
import androidx.compose.material3.Text

internal object ComposableSingletons {
    /**
     * Draws nothing, whatever item it gets.
     */
    val  labelContent: @Composable (item: Any?) -> Unit = {}
    val  itemContent: @Composable (item: String) -> Unit = {
        Text(
            text = loremWords(2),
            style = CoralTheme.typography.bodySmall
        )
    }
    val  dropDownContent: @Composable () -> Unit = {
        val items = listOf(loremWords(3), loremWords(3), loremWords(3), loremWords(3))
         DropdownMenu(
            text = loremWords(2),
            items = items,
            state = rememberDropDownState(),
            itemClick = {},
            itemContent = itemContent
        )
    }
}
