/*
 * A card variant with an id, title, body text and an optional call-to-action.
 */
package mobile.kraken.dashboard.model

data class DynamicWhisperCard(
    override val id: String,
    val title: String,
    val body: String,
    val cta: DynamicCardCta?
) : DynamicCard
