/*
 * Holds the title and summary text styles for news cards.
 */
package dashboard.latestnews

import androidx.compose.ui.text.TextStyle

internal data class LatestNewsFonts(
    val title: TextStyle,
    val summary: TextStyle,
)
