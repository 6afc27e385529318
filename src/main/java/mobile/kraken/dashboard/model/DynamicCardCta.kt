package mobile.kraken.dashboard.model

import st.b_2

/**
 * Each variant overrides id and action and passes the same values up; action may be null.
 */
sealed class DynamicCardCta(
    open val id: String,
    open val action: b_2?,
) {
    /**
     * The only variant without display text.
     */
    data class CtaOnlyType(override val id: String, override val action: b_2?) : DynamicCardCta(id, action)
    data class LinkType(override val id: String, val text: String, override val action: b_2?) : DynamicCardCta(id, action)
    data class PrimaryButtonType(override val id: String, val text: String, val buttonVariant: ButtonVariant, override val action: b_2?) : DynamicCardCta(id, action)
    data class SecondaryButtonType(override val id: String, val text: String, val buttonVariant: ButtonVariant, override val action: b_2?) : DynamicCardCta(id, action)

    enum class ButtonVariant { Filled, Outlined }
}
