/*
 * Holds one shared composable lambda that shows a string as a single themed line of text, cut off
 * with an ellipsis when it is too long.
 */
package app.carddetails

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import coral.theme.CoralTheme

object CardDetailsSingletons {

    /**
     * Stored once in an object, so every caller gets the same lambda instance instead of creating
     * a new one.
     */
    val fadedStateLambda: @Composable (String) -> Unit = { fadedState ->
        Text(
            text = fadedState,
            style = CoralTheme.typography.textStyle,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
