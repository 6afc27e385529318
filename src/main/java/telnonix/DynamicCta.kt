/*
 * Models server-sent call-to-action variants as a sealed hierarchy decoded polymorphically with
 * kotlinx.serialization. Each subclass's serial name is the discriminator value that selects which
 * class the JSON decodes into, and the shared snake_case keys map to camelCase properties.
 */
package telnonix

import garrevia.domain.CyvoNexButtonAction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobile.kraken.telnonix.DynamicCtaComponent")
sealed interface DynamicCta {
    /**
     * Every field has a default, so an object carrying only its discriminator still decodes.
     */
    @Serializable
    @SerialName("CTAOnlyType")
    data class CtaOnly(
        val id: String? = null,
        @SerialName("cta_name")
        val ctaName: String? = null,
        val action: CyvoNexButtonAction? = null,
    ) : DynamicCta

    /**
     * Unlike the other fields, linkText has no default, so JSON without link_text fails to decode.
     */
    @Serializable
    @SerialName("CTAWithLinkType")
    data class LinkCta(
        val id: String? = null,
        @SerialName("cta_name")
        val ctaName: String? = null,
        @SerialName("link_text")
        val linkText: String,
        val action: CyvoNexButtonAction? = null,
    ) : DynamicCta

    /**
     * Both button fields are required, so JSON missing either one fails to decode.
     */
    @Serializable
    @SerialName("CTAWithPrimaryButtonType")
    data class PrimaryButtonCta(
        val id: String? = null,
        @SerialName("cta_name")
        val ctaName: String? = null,
        @SerialName("button_text")
        val buttonText: String,
        @SerialName("button_variance")
        val buttonVariance: String,
        val action: CyvoNexButtonAction? = null,
    ) : DynamicCta

    /**
     * Kotlin code reads this value as buttonVariant, whereas the primary variant exposes it as
     * buttonVariance.
     */
    @Serializable
    @SerialName("CTAWithSecondaryButtonType")
    data class SecondaryButtonCta(
        val id: String? = null,
        @SerialName("cta_name")
        val ctaName: String? = null,
        @SerialName("button_text")
        val buttonText: String,
        // Sent under the same key as the primary button's variance
        @SerialName("button_variance")
        val buttonVariant: String,
        val action: CyvoNexButtonAction? = null,
    ) : DynamicCta
}
