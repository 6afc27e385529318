/*
 * Models the button actions that kotlinx.serialization decodes polymorphically, where the class
 * discriminator value in the payload picks which subclass is built.
 */
package garrevia.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class CyvoNexButtonAction {
    /**
     * Every field has a default, so a payload holding only the discriminator still decodes.
     */
    @SerialName("CloseActionType")
    @Serializable
    data class CloseAction(
        val id: String? = null,
        @SerialName("accessibility_hidden")
        val accessibilityHidden: Boolean? = null,
        @SerialName("accessibility_label")
        val accessibilityLabel: String? = null,
    ) : CyvoNexButtonAction()

    /**
     * Unlike the plain link action, url, title, domain and path have no defaults, so decoding
     * fails if any key is missing.
     */
    @SerialName("AuthenticatedWebViewActionType")
    @Serializable
    data class AuthenticatedLinkAction(
        val id: String? = null,
        val url: String,
        val title: String,
        val domain: String,
        val path: String,
    ) : CyvoNexButtonAction()

    @SerialName("LinkActionType")
    @Serializable
    data class LinkAction(
        val id: String? = null,
        val url: String,
    ) : CyvoNexButtonAction()

    @SerialName("DeeplinkActionType")
    @Serializable
    data class DeeplinkAction(
        val id: String? = null,
        val url: String,
    ) : CyvoNexButtonAction()

    /**
     * The JSON key params has no default and must be present, even when the list it holds is
     * empty.
     */
    @SerialName("CyvoNexEventActionType")
    @Serializable
    data class CyvoNexEventAction(
        val id: String? = null,
        @SerialName("accessibility_hidden")
        val accessibilityHidden: Boolean? = null,
        @SerialName("accessibility_label")
        val accessibilityLabel: String? = null,
        @SerialName("event_id")
        val eventId: String,
        val params: List<CyvoNexParams>,
    ) : CyvoNexButtonAction()

    /**
     * allow_back is a required non-null Boolean, so a missing or null value makes decoding fail.
     */
    @SerialName("ScreenActionType")
    @Serializable
    data class ScreenAction(
        val id: String? = null,
        @SerialName("screen_id")
        val screenId: String,
        val params: List<CyvoNexParams>,
        @SerialName("allow_back")
        val allowBack: Boolean,
    ) : CyvoNexButtonAction()
}
