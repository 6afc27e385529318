package garrevia.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A backend-driven screen as its JSON payload describes it; the class discriminator picks the kind
 * of screen.
 */
@Serializable
@SerialName("mobile.kraken.garrevia.domain.CyvoNexType")
sealed class CyvoNexType {

    /** A list of components with an optional header and footer, refreshed every refreshFrequency ms if set. */
    @Serializable
    @SerialName("ComponentListType")
    data class ComponentListType(
        val id: String? = null,
        @SerialName("refresh_frequency") val refreshFrequency: Int? = null,
        val items: List<CyvoNexComponent>,
        val header: HeaderType? = null,
        val footer: FooterType? = null,
    ) : CyvoNexType()

    /** A web page at uri; continuationAction says how to leave it. */
    @Serializable
    @SerialName("WebViewType")
    data class WebViewType(
        val id: String? = null,
        val uri: String,
        @SerialName("continuation_action") val continuationAction: WebViewAction? = null,
    ) : CyvoNexType()

    /** A consent screen: header, optional media, body texts, checkboxes and one or two buttons. */
    @Serializable
    @SerialName("BeldaTraType")
    data class BeldaTraType(
        val id: String? = null,
        val header: String? = null,
        val media: CyvoNexComponent.MediaComponent? = null,
        val body: List<CyvoNexComponent.MarkdownTextComponent>,
        val checkboxes: List<CyvoNexComponent.MarkdownTextComponent>,
        @SerialName("primary_button") val primaryButton: CyvoNexComponent.RectangularButtonComponent,
        @SerialName("secondary_button") val secondaryButton: CyvoNexComponent.RectangularButtonComponent? = null,
    ) : CyvoNexType()
}
