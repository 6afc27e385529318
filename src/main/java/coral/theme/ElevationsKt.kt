package coral.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reading this with no provider above throws an error.
 */
public val LocalElevations: ProvidableCompositionLocal<CoralConfiguration> = staticCompositionLocalOf { defaultElevations() }

private fun defaultElevations(): CoralConfiguration = 
error("No elevations provided")
