/*
 * Serializable sealed hierarchy for section payloads: a DDSection entry carries an optional id and
 * title plus cards that default to an empty list, alongside a data object variant with no fields.
 */
package telnonix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface DynamicSectionTypeComponent {
    @Serializable
    @SerialName("DDSection")
    data class DynamicSectionComponent(
        val id: String? = null,
        val title: String? = null,
        val cards: List<DynamicCardComponent> = emptyList()
    ) : DynamicSectionTypeComponent {
        override fun toString(): String {
            return "DynamicSectionComponent(id=$id, title=$title, cards=$cards)"
        }
    }

    // Keeps the serial name this object is known by in the serialized data
    @Serializable
    @SerialName("mobile.kraken.telnonix.DynamicSectionTypeComponent.Unknown")
    data object UnknownComponent : DynamicSectionTypeComponent {
        /**
         * Prints only Unknown, since the object has no state.
         */
        override fun toString(): String = "Unknown"
    }
}
