package app.talrevex

import app.energy3.LinkResult

/**
 * Only style is required; title, body, image and buttons may all be absent.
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

        data class Asset(val asset: Tone) : Image

        data class URL(val url: String) : Image
    }

    sealed class Button {
        /**
         * Link is nullable, so a button may carry no link.
         */
        abstract val link: LinkResult?


        data class QuabeNoReadMore(
            override val link: LinkResult?,
        ) : Button()
    }

    sealed class Heading {

        data object QuabeNoDiscountApproved : Heading()

        data object QuabeNoDiscountRejected : Heading()
        data object QuabeNoDiscountPending : Heading()

        data object QuabeNoDiscountWithdrawn : Heading()

        data class Value(val text: String) : Heading()
    }

    /**
     * Only approved and pending carry a tax year; the other named variants hold no data, and Value
     * holds free text.
     */
    sealed class Content {

        data class QuabeNoDiscountApproved(val taxYear: String) : Content()
        data class QuabeNoDiscountPending(val taxYear: String) : Content()
        data object QuabeNoDiscountRejectedHasDiscount : Content()
        data object QuabeNoDiscountRejectedDuplicate : Content()
        data object QuabeNoDiscountRejectedInsufficientEvidence : Content()
        data object QuabeNoDiscountRejectedNotInScotland : Content()
        data object QuabeNoDiscountRejectedNotOnSupply : Content()
        data object QuabeNoDiscountWithdrawn : Content()
        data object QuabeNoDiscountRejectedUnknown : Content()

        data class Value(val text: String) : Content()
    }
}
