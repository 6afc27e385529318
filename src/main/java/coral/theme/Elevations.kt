/*
 * Declares the static composition local for CoralElevations, which throws IllegalStateException
 * when read without a provided value.
 */
package coral.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalElevations = staticCompositionLocalOf<CoralElevations> {
    missingElevations()
}

private fun missingElevations(): CoralElevations {
    throw IllegalStateException("No elevations provided")
}
