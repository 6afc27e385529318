/*
 * Describes a serializable card animation asset read from snake_case JSON keys, with
 * CardAnimationType as its serial type name.
 */
package mobile.kraken.dashboard.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only mediaUrl and horizontalAlignment are required; when accessibility_hidden is absent the
 * asset stays hidden.
 */
@Serializable
@SerialName("CardAnimationType")
data class DynamicCardAnimationComponent(
    override val id: String? = null,
    @SerialName("media_url") val mediaUrl: String,
    @SerialName("horizontal_alignment") val horizontalAlignment: String,
    @SerialName("accessibility_label") val accessibilityLabel: String? = null,
    @SerialName("accessibility_hidden") val accessibilityHidden: Boolean = true
) : DynamicScreen.Identifiable, DynamicCardAssetComponent
