/*
 * Models an information prompt as immutable data with an optional heading, body, image and
 * buttons, plus a required Style. Heading and Content are closed sets: the objects are fixed
 * cases, and the Text variants carry free text. The approved and pending bodies also carry a tax
 * year.
 */
package app.talrevex

import app.energy3.LinkResult

/**
 * Only style has no default, so every prompt must choose one. Buttons default to an empty list
 * rather than null.
 */
data class Prompt(
    val title: Heading? = null,
    val body: Content? = null,
    val image: Image? = null,
    val buttons: List<Button> = emptyList(),
    val style: Style
) {

    enum class Tone {
        WARNING
    }

    sealed interface Image {

        /**
         * An asset image is picked by Tone, whose only constant is WARNING.
         */
        data class Asset(val asset: Tone) : Image

        data class URL(val url: String) : Image
    }

    sealed class Button {
        /**
         * The link is nullable, so a button may have no target.
         */
        abstract val link: LinkResult?


        data class ReadMore(
            override val link: LinkResult?,
        ) : Button()
    }

    sealed class Heading {

        data object HeadingApproved : Heading()

        data object HeadingRejected : Heading()
        data object HeadingPending : Heading()

        data object HeadingWithdrawn : Heading()

        data class HeadingText(val text: String) : Heading()
    }

    sealed class Content {

        data class ContentApproved(val taxYear: String) : Content()
        data class ContentPending(val taxYear: String) : Content()
        data object ContentRejectedHasDiscount : Content()
        data object ContentRejectedDuplicate : Content()
        data object ContentRejectedInsufficientEvidence : Content()
        data object ContentRejectedNotInScotland : Content()
        data object ContentRejectedNotOnSupply : Content()
        data object ContentWithdrawn : Content()
        data object ContentRejectedUnknown : Content()

        /**
         * Holds arbitrary body text for anything the fixed cases above do not cover.
         */
        data class ContentText(val text: String) : Content()
    }
}
