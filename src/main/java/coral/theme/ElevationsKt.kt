/*
 * Composition local for CoralConfiguration whose default throws, so reading it without a provider
 * above fails.
 */
package coral.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

public val LocalConfiguration: ProvidableCompositionLocal<CoralConfiguration> = staticCompositionLocalOf { defaultElevations() }

private fun defaultElevations(): CoralConfiguration = 
error("No elevations provided")
