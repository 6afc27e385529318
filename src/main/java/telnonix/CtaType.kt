/*
 * Models a closed set of call-to-action shapes that all share an id, an optional name and an
 * optional backend action. Because the class is sealed, a `when` over CtaType can cover every
 * variant without an else branch. Links and both button kinds add display text, and buttons also
 * pick a Filled or Outlined variant.
 */
package telnonix

import garrevia.domain.BackendAction

sealed class CtaType(
    open val id: String,
    open val name: String?,
    open val action: BackendAction?
) {

    /**
     * The only variant without display text.
     */
    data class CtaOnlyType(
        override val id: String,
        override val name: String?,
        override val action: BackendAction?
    ) : CtaType(id, name, action)

    data class LinkType(
        override val id: String,
        override val name: String?,
        val text: String,
        override val action: BackendAction?
    ) : CtaType(id, name, action)

    data class PrimaryButtonType(
        override val id: String,
        override val name: String?,
        val text: String,
        val buttonVariant: ButtonVariant,
        override val action: BackendAction?
    ) : CtaType(id, name, action)

    data class SecondaryButtonType(
        override val id: String,
        override val name: String?,
        val text: String,
        val buttonVariant: ButtonVariant,
        override val action: BackendAction?
    ) : CtaType(id, name, action)

    enum class ButtonVariant {
        Filled,
        Outlined
    }
}
