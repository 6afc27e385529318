package contactus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import coral.theme.CoralTheme

/**
 * Picks alternating background colours for the contact cards by their position in the list.
 */
data class BackgroundUtil(val index: Int) {
    /**
     * Index 0 counts as even, so the first row gets the primary background and a secondary card,
     * and index 1 swaps them.
     */
    private val isEven = index % 2 == 0

    @Composable
    fun background(): Color {
        val secondary = CoralTheme.colors.backgroundSecondary
        val primary = CoralTheme.colors.backgroundPrimary
        return remember {
            // Even positions use the primary background, odd ones the secondary
            if (isEven) primary else secondary
        }
    }

    @Composable
    fun cardBackground(): Color {
        val secondary = CoralTheme.colors.backgroundSecondary
        val primary = CoralTheme.colors.backgroundPrimary
        // The card colour is always the other one of the pair from getBackground for the same
        // index.
        return remember {
            // The card colour is the opposite of the row background
            if (!isEven) primary else secondary
        }
    }
}
