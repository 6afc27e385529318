/*
 * Names the three button styles, each serialized under the lowercase string given in its
 * SerialName.
 */
package garrevia.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobile.example.garrevia.domain.CyvoNexButtonVariance")
enum class ButtonVariance {
    @SerialName("filled")
    Filled,
    @SerialName("outlined")
    Outlined,
    @SerialName("text_only")
    TextOnly
}
