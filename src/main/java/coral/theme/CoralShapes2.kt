/*
 * Defines the app's corner shapes and maps screen role names onto a few stored shapes.
 */
package coral.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * medium is built from smallCorner, not largeCorner, and small below returns that same medium
 * shape, so both names round equally.
 */
@Stable
public data class CoralShapes(
    public val medium: RoundedCornerShape = RoundedCornerShape(smallCorner),
    public val large: RoundedCornerShape = RoundedCornerShape(largeCorner),
    // The corner radius is defined by (minimum of width or height) * 50% of that
    public val pill: Shape = RoundedCornerShape(50),
    public val roundedTopLarge: Shape =
        RoundedCornerShape(
            topStart = largeCorner,
            topEnd = largeCorner,
            bottomEnd = 0.dp,
            bottomStart = 0.dp,
        ),
) {
    // Role names used by the screens.
    val bottomSheet: Shape get() = roundedTopLarge
    /**
     * Buttons read pill, so their ends are fully round at any height.
     */
    val button: Shape get() = pill
    val buttonShape: Shape get() = pill
    val card: RoundedCornerShape get() = medium
    val cardColors: RoundedCornerShape get() = medium
    val container: RoundedCornerShape get() = medium
    val input: RoundedCornerShape get() = medium
    val placeholderShape: RoundedCornerShape get() = medium
    val shapeM: RoundedCornerShape get() = medium
    /**
     * Unlike roundedTopLarge, this getter builds a new shape on every read, with smallCorner top
     * corners and square bottom corners.
     */
    val shapeMTopCorners: Shape get() = RoundedCornerShape(topStart = smallCorner, topEnd = smallCorner, bottomEnd = 0.dp, bottomStart = 0.dp)
    val small: RoundedCornerShape get() = medium
    val surface: RoundedCornerShape get() = medium

    // Some screens read these roles through a call.
    fun card(): RoundedCornerShape = card
    /**
     * shape() gives pill, not medium.
     */
    fun shape(): Shape = pill
}
