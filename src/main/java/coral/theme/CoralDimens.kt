package coral.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp

/**
 * No default is given, so every construction must pass screenPadding explicitly.
 */
@Stable
public data class CoralDimens(
    public val screenPadding: Dp,
)
