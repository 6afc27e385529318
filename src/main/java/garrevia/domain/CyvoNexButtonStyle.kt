/*
 * The lowercase wire names primary, secondary and tertiary decode to these three button style
 * constants.
 */
package garrevia.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobile.kraken.garrevia.domain.CyvoNexButtonStyle")
enum class CyvoNexButtonStyle {
    @SerialName("primary") Primary,
    @SerialName("secondary") Secondary,
    @SerialName("tertiary") Tertiary
}
