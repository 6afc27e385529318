/*
 * Models a campaign card as an immutable value that implements DynamicCard. It has an optional
 * image, which is either an animation or a static image, and both kinds carry the same
 * accessibility fields. Enums fix the side the image sits on and the card's visual style. Each
 * toString is overridden to print every property by name, the nested image included.
 */
package telnonix

data class DynamicCampaignCard(
    val id: String,
    override val cardName: String?,
    val title: String,
    val body: String?,
    val image: CardImage?,
    val imageAlignment: ImageAlignment,
    val type: CardType,
    val cta: CtaType?
) : DynamicCard {
    /**
     * Sealed, so a when over CardImage only has to cover AnimationImage and StaticImage.
     */
    sealed interface CardImage {
        val accessibilityLabel: String?
        val isAccessibilityHidden: Boolean

        data class AnimationImage(
            val id: String,
            val mediaUrl: String,
            val horizontalAlignment: String,
            override val accessibilityLabel: String?,
            override val isAccessibilityHidden: Boolean
        ) : CardImage {
            override fun toString(): String = "Animation(id=$id, mediaUrl=$mediaUrl, horizontalAlignment=$horizontalAlignment, accessibilityLabel=$accessibilityLabel, accessibilityHidden=$isAccessibilityHidden)"
        }

        data class StaticImage(
            val id: String,
            val mediaUrl: String,
            val horizontalAlignment: String,
            override val accessibilityLabel: String?,
            override val isAccessibilityHidden: Boolean
        ) : CardImage {
            /**
             * Prints the prefix Image rather than the class name, so logs tell the two image kinds
             * apart only by Animation versus Image.
             */
            override fun toString(): String = "Image(id=$id, mediaUrl=$mediaUrl, horizontalAlignment=$horizontalAlignment, accessibilityLabel=$accessibilityLabel, accessibilityHidden=$isAccessibilityHidden)"
        }
    }

    enum class ImageAlignment { Left, Right }

    enum class CardType { Outlined, Primary, Secondary, Secondary30, Base }

    override fun toString(): String {
        return "DynamicCampaignCard(" +
            "id=$id, " +
            "cardName=$cardName, " +
            "title=$title, " +
            "body=$body, " +
            "image=$image, " +
            "imageAlignment=$imageAlignment, " +
            "type=$type, " +
            "cta=$cta)"
    }
}
