/*
 * Models a card's call to action as one of four closed variants, each with an id and an optional
 * backend action.
 */
package mobile.kraken.dashboard.model

import garrevia.domain.BackendAction

sealed class DynamicCardCta(
    open val id: String,
    open val action: BackendAction?,
) {
    /**
     * Carries no label text, unlike the other three variants.
     */
    data class CtaOnlyType(override val id: String, override val action: BackendAction?) : DynamicCardCta(id, action)
    data class LinkType(override val id: String, val text: String, override val action: BackendAction?) : DynamicCardCta(id, action)
    data class PrimaryButtonType(override val id: String, val text: String, val buttonVariant: ButtonVariant, override val action: BackendAction?) : DynamicCardCta(id, action)
    data class SecondaryButtonType(override val id: String, val text: String, val buttonVariant: ButtonVariant, override val action: BackendAction?) : DynamicCardCta(id, action)

    /**
     * Styles both button variants, so primary and secondary are told apart by type, not by this
     * value.
     */
    enum class ButtonVariant { Filled, Outlined }
}
