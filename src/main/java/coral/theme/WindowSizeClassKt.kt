package coral.theme

import G0.b_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.t0_2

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
    val isSmall = (t0_2.w().current.a() and 0xffffffffL).toInt() <= 360
    val sizeClass = b_2.b().a()
    // The first true branch wins: the 360 check, then 600, then 840. Reordering changes which
    // value is returned.
    return when {
        isSmall -> WindowSize.Small
        sizeClass.a(600) -> WindowSize.Medium
        sizeClass.a(840) -> WindowSize.Expanded
        else -> WindowSize.Compact
    }
}
