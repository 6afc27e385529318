/*
 * Declares two fixed corner sizes and a static composition local for CoralShapes that throws when
 * read with no provided value.
 */
package coral.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

val smallCorner = 8.dp
val largeCorner = 16.dp

val LocalShapes = staticCompositionLocalOf<CoralShapes> {
    missingShapes()
}
private fun missingShapes(): CoralShapes {
    throw IllegalStateException("No Coral shapes provided")
}
