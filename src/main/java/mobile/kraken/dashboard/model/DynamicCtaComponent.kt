/*
 * Models server-driven call-to-action components as a sealed family decoded with
 * kotlinx.serialization, where each variant's SerialName is the discriminator value that selects
 * it. Every variant also implements DynamicScreen.Identifiable and carries an optional id and
 * optional Action.
 */
package mobile.kraken.dashboard.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import st.Action

@Serializable
sealed interface DynamicCtaComponent {
    /**
     * Only this variant carries no visible text.
     */
    @Serializable
    @SerialName("CTAOnlyType")
    data class CtaOnly(
        override val id: String? = null,
        val action: Action? = null,
    ) :
        DynamicCtaComponent,
        DynamicScreen.Identifiable

    /**
     * buttonText and buttonVariance have no defaults, so decoding fails if either key is missing.
     */
    @Serializable
    @SerialName("CTAWithPrimaryButtonType")
    data class PrimaryButton(
        override val id: String? = null,
        @SerialName("button_text") val buttonText: String,
        @SerialName("button_variance") val buttonVariance: String,
        val action: Action? = null,
    ) :
        DynamicCtaComponent,
        DynamicScreen.Identifiable

    @Serializable
    @SerialName("CTAWithSecondaryButtonType")
    data class SecondaryButton(
        override val id: String? = null,
        @SerialName("button_text") val buttonText: String,
        // Uses the same wire key as PrimaryButton.buttonVariance.
        @SerialName("button_variance") val buttonVariant: String,
        val action: Action? = null,
    ) :
        DynamicCtaComponent,
        DynamicScreen.Identifiable

    /**
     * linkText is required and has no default.
     */
    @Serializable
    @SerialName("CTAWithLinkType")
    data class Link(
        override val id: String? = null,
        @SerialName("link_text") val linkText: String,
        val action: Action? = null,
    ) :
        DynamicCtaComponent,
        DynamicScreen.Identifiable

    /**
     * The variant fields are plain strings, so values other than these constants still decode.
     */
    companion object {
        const val VARIANT_FILLED = "filled"
        const val VARIANT_OUTLINED = "outlined"
    }
}
