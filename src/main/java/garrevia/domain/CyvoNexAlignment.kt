/*
 * The three wire values start, center and end decode to these alignment constants.
 */
package garrevia.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobile.kraken.garrevia.domain.CyvoNexAlignment")
enum class CyvoNexAlignment {
    @SerialName("start") Start,
    @SerialName("center") Center,
    @SerialName("end") End,
}
