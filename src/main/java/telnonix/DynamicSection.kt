/*
 * Groups an ordered list of cards under an id and optional title, with hand-written value
 * equality. Equal sections need the same id and title and the same cards in the same order,
 * because cards compares as a List using each card's equals.
 */
package telnonix

class DynamicSection(
    private val id: String,
    val title: String?,
    val cards: List<DynamicCard>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicSection) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (cards != other.cards) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + cards.hashCode()
        return result
    }

    override fun toString(): String {
        return "DynamicSection(id=$id, title=$title, cards=$cards)"
    }
}
