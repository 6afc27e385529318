package coral.theme

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

/**
 * A theme color read from the Android theme is Color.Unspecified when the attribute is absent
 * (see xmlColors); such a color falls back to the current content color.
 */
@Composable
fun themedColor(color: Color): Color = color.takeOrElse { LocalContentColor.current }
