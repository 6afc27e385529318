/*
 * Holds a fixed elevation scale in dp, from none at 0 up to large at 6.
 */
package coral.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Stable
public data class CoralElevations(
    public val none: Dp = 0.dp,
    public val small: Dp = 2.dp,
    public val medium: Dp = 4.dp,
    public val large: Dp = 6.dp,
)
