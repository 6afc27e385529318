/*
 * Holds a news card with a title, topic, background image and optional call to action.
 */
package telnonix

data class DynamicBackgroundImageNewsCard(
    private val id: String,
    override val cardName: String?,
    val title: String,
    val topic: String,
    val image: String,
    val cta: CtaType?,
) : DynamicCard
