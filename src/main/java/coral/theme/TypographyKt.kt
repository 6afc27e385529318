/*
 * Declares the typography composition local, which throws when unprovided, plus a text style
 * helper.
 */
package coral.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

public val LocalTypography: ProvidableCompositionLocal<CoralTypography> = staticCompositionLocalOf { defaultTypography() }

private fun defaultTypography(): CoralTypography = 
error("No typography provided")

/**
 * Copies the style with the OpenType tnum feature, giving digits equal widths.
 */
public fun TextStyle.tabularNumbers() = this.copy(fontFeatureSettings = "tnum")
