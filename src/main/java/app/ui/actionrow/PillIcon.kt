package app.ui.actionrow

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * The leading icon of a [CoralPillButton].
 */
sealed class PillIcon {
    /** A drawable resource drawn in [tint]. */
    data class Resource(@DrawableRes val id: Int, val tint: Color) : PillIcon()
}
