/*
 * Describes an image asset a dynamic card can show, decoded from JSON whose snake_case keys map to
 * these fields.
 */
package mobile.kraken.dashboard.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * CardImageType is the discriminator value for polymorphic decoding, and accessibility hiding
 * defaults to true when absent.
 */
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
    val accessibilityHidden: Boolean = true
) : DynamicScreen.Identifiable, DynamicCardAssetComponent
