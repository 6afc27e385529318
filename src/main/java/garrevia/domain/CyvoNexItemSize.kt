/*
 * Models an item size as a fraction or a whole number of points.
 */
package garrevia.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobile.kraken.garrevia.domain.CyvoNexItemSize")
sealed class CyvoNexItemSize {
    /**
     * The SerialName values act as type discriminators when sizes are encoded.
     */
    @Serializable
    @SerialName("FractionSizeType")
    data class Fraction(val fraction: Double) : CyvoNexItemSize()

    @Serializable
    @SerialName("PointsSizeType")
    data class Points(val points: Int) : CyvoNexItemSize()
}
