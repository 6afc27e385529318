package coral.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The colors local under the name the theme and the rate screens use.
 */
public val LocalCoralColors: ProvidableCompositionLocal<CoralColors>
    get() = LocalColors

/**
 * With no palette passed, the theme reads its colors from the Android theme's attributes.
 */
@Composable
public fun defaultCoralColors(): CoralColors = xmlColors()
