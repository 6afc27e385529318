/*
 * Describes a card image that kotlinx.serialization decodes under the CardImageType serial name,
 * mapping snake_case JSON keys onto the properties; a missing accessibility_hidden key decodes as
 * true.
 */
package telnonix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("CardImageType")
data class DynamicCardImageComponent(
    override val id: String? = null,
    @SerialName("media_url")
    val mediaUrl: String,
    @SerialName("horizontal_alignment")
    val horizontalAlignment: String,
    @SerialName("accessibility_label")
    val accessibilityLabel: String? = null,
    @SerialName("accessibility_hidden")
    val accessibilityHidden: Boolean = true,
) : CardImage
