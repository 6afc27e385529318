package coral.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp

/**
 * No default is given, so every construction must pass screenPadding explicitly.
 */
@Stable
public data class CoralDimens(
    public val screenPadding: Dp,
) {
    // Role names used by the screens: all follow the screen padding.
    val horizontalPadding: Dp get() = screenPadding
    val pageMargin: Dp get() = screenPadding
    val contentPadding: Dp get() = screenPadding
    val x: Dp get() = screenPadding
    val spacing: Dp get() = screenPadding
    val spaceXL: Dp get() = screenPadding
    val horizontal: Dp get() = screenPadding
    val screenHorizontal: Dp get() = screenPadding
    val horizontalScreenPadding: Dp get() = screenPadding
    val medium: Dp get() = screenPadding

    // Some screens read these roles through a call.
    fun contentPadding(): Dp = contentPadding
    fun horizontalPadding(): Dp = horizontalPadding
    fun screenPadding(): Dp = screenPadding
}
