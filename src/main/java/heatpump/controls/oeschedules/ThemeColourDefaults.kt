package heatpump.controls.oeschedules

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The theme's default colours as the schedule colours reach them (Color.ThemeColorsDefaults): the primary colour
 * of the Material theme the app's screens are drawn in.
 */
object ThemeColourDefaults {
    @Composable
    fun defaultColor(): Color = MaterialTheme.colorScheme.primary
}

internal val Color.Companion.ThemeColorsDefaults: ThemeColourDefaults
    get() = ThemeColourDefaults
