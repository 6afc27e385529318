package garrevia.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The lowercase SerialNames are the wire values. An unknown value falls back to Body2 only when it
 * is read through CyvoNexTextStyleSerializer.
 */
@Serializable
@SerialName("mobile.kraken.garrevia.domain.CyvoNexTextStyle")
enum class CyvoNexTextStyle {
    @SerialName("hero1") Hero1,
    @SerialName("heading1") Heading1,
    @SerialName("heading2") Heading2,
    @SerialName("title1") Title1,
    @SerialName("title2") Title2,
    @SerialName("title3") Title3,
    @SerialName("title4") Title4,
    @SerialName("title5") Title5,
    @SerialName("title6") Title6,
    @SerialName("body1") Body1,
    @SerialName("body2") Body2,
    @SerialName("caption1") Caption1,
    @SerialName("caption2") Caption2,
    @SerialName("tabular") Tabular,
}
