/*
 * Serializable footer where id, items and background image default to null, but fixed must be
 * present when decoding.
 */
package garrevia.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("FooterType")
data class FooterType(
    val id: String? = null,
    val items: List<CyvoNexComponent>? = null,
    @SerialName("background_image") val backgroundImage: CyvoNexComponent.MediaComponent.BasicImageMedia? = null,
    val fixed: Boolean
)
