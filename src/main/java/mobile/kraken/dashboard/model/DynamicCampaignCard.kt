/*
 * Immutable campaign card model that pairs text with an optional image or animation asset, a
 * placement and a style variant. The nested Asset, Type and ImageAlignment values are fixed at
 * construction and compared by value as part of the data class.
 */
package mobile.kraken.dashboard.model

data class DynamicCampaignCard(
    override val id: String,
    val title: String,
    val body: String?,
    val image: Asset?,
    val imageAlignment: ImageAlignment,
    val type: Type,
    val cta: DynamicCardCta?,
) : DynamicCard {

    /**
     * Both asset kinds expose identical fields, so a caller tells them apart by checking the
     * concrete class.
     */
    interface Asset {
        val id: String
        val mediaUrl: String
        val horizontalAlignment: String
        val accessibilityLabel: String?
        val accessibilityHidden: Boolean

        /**
         * By default accessibilityHidden is true and the label is null unless a caller passes
         * both.
         */
        data class Image(
            override val id: String,
            override val mediaUrl: String,
            override val horizontalAlignment: String,
            override val accessibilityLabel: String? = null,
            override val accessibilityHidden: Boolean = true,
        ) : Asset

        data class Animation(
            override val id: String,
            override val mediaUrl: String,
            override val horizontalAlignment: String,
            override val accessibilityLabel: String? = null,
            override val accessibilityHidden: Boolean = true,
        ) : Asset
    }

    /**
     * An exhaustive when expression over these styles must handle all five.
     */
    enum class Type {
        Outlined,
        Primary,
        Secondary,
        Secondary30,
        Base
    }

    enum class ImageAlignment {
        Left,
        Right
    }
}
