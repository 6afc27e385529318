package coral.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Returns a [WindowSize] value based on the screen width.
 *
 * A size of at most 360 takes precedence over the window size class and returns [WindowSize.Small].
 *
 * @return a [WindowSize] based on screen width
 */
@Composable
public fun screenWidthSize(): WindowSize {
    // Lower 32 bits of the packed size value
    val widthDp = LocalConfiguration.current.screenWidthDp
    val isSmall = widthDp <= 360
    // The first true branch wins: the 360 check, then 600 up to 840, then 840 and wider.
    return when {
        isSmall -> WindowSize.Small
        widthDp in 600 until 840 -> WindowSize.Medium
        widthDp >= 840 -> WindowSize.Expanded
        else -> WindowSize.Compact
    }
}
