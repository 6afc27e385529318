/*
 * Immutable whisper card implementing DynamicCard: title and body are required, while cardName and
 * cta may be null.
 */
package telnonix

data class DynamicWhisperCard(
    val id: String,
    override val cardName: String?,
    val title: String,
    val body: String,
    val cta: CtaType?
) : DynamicCard {
    override fun toString(): String {
        return "DynamicWhisperCard(id=$id, cardName=$cardName, title=$title, body=$body, cta=$cta)"
    }
}
