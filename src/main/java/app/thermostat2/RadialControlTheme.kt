/*
 * Holds the colors the radial control is drawn with and compares them by value. Two instances
 * built from equal colors are equal and hash alike, including the private frost protection color.
 */
package app.thermostat2

import androidx.compose.ui.graphics.Color

class RadialControlTheme(
    val primaryArcFillColor: Color,
    val secondaryArcFillColor: Color?,
    private val frostProtectionColor: Color,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RadialControlTheme) return false

        if (primaryArcFillColor != other.primaryArcFillColor) return false
        if (secondaryArcFillColor != other.secondaryArcFillColor) return false
        if (frostProtectionColor != other.frostProtectionColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = primaryArcFillColor.hashCode()
        // A null secondary color contributes 0, so themes with and without one usually hash
        // differently.
        result = 31 * result + (secondaryArcFillColor?.hashCode() ?: 0)
        result = 31 * result + frostProtectionColor.hashCode()
        return result
    }

    /**
     * The private color is printed under the shorter key frostProtection.
     */
    override fun toString(): String {
        return "RadialControlTheme(primaryArcFillColor=$primaryArcFillColor, secondaryArcFillColor=$secondaryArcFillColor, frostProtection=$frostProtectionColor)"
    }
}
