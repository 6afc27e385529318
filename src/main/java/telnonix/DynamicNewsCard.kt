/*
 * Holds one news card's content and presentation choices and gives it value semantics by hand. Its
 * equals, hashCode and toString cover all eight constructor properties, including the private id.
 * Two separately built cards with the same fields are therefore equal, which DynamicSection relies
 * on when comparing its cards lists.
 */
package telnonix

class DynamicNewsCard(
    private val id: String,
    override val cardName: String?,
    val title: String,
    val body: String,
    val image: String,
    val type: DynamicNewsCardType,
    val cta: CtaType?,
    val hasSeparator: Boolean,
) : DynamicCard {

    enum class DynamicNewsCardType {
        Large, Compact
    }

    /**
     * Any property added to the constructor must also be compared here and folded into hashCode,
     * or equal-looking cards will compare differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicNewsCard) return false

        if (id != other.id) return false
        if (cardName != other.cardName) return false
        if (title != other.title) return false
        if (body != other.body) return false
        if (image != other.image) return false
        if (type != other.type) return false
        if (cta != other.cta) return false
        if (hasSeparator != other.hasSeparator) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Null nullable fields contribute 0, which keeps hashCode consistent with equals treating
        // two nulls as equal.
        result = 31 * result + (cardName?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + hasSeparator.hashCode()
        return result
    }

    override fun toString(): String {
        return "DynamicNewsCard(id=$id, cardName=$cardName, title=$title, body=$body, image=$image, type=$type, cta=$cta, hasSeparator=$hasSeparator)"
    }
}
