/*
 * Serializable card animation image read from snake_case keys. mediaUrl and horizontalAlignment
 * have no defaults, so decoding fails when either is absent, while accessibility_hidden defaults
 * to true.
 */
package telnonix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("CardAnimationType")
data class DynamicCardAnimationComponent(
    override val id: String? = null,
    @SerialName("media_url")
    val mediaUrl: String,
    @SerialName("horizontal_alignment")
    val horizontalAlignment: String,
    @SerialName("accessibility_label")
    val accessibilityLabel: String? = null,
    @SerialName("accessibility_hidden")
    val accessibilityHidden: Boolean = true
) : CardImage {
    /**
     * Lists all five properties by name, with the accessibility flag printed as
     * accessibilityHidden.
     */
    override fun toString(): String {
        return "DynamicCardAnimationComponent(" +
            "id=$id, mediaUrl=$mediaUrl, " +
            "horizontalAlignment=$horizontalAlignment, " +
            "accessibilityLabel=$accessibilityLabel, " +
            "accessibilityHidden=$accessibilityHidden)"
    }
}
