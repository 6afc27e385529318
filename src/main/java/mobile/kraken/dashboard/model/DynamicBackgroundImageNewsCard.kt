/*
 * Immutable dashboard card with a title, topic, image string and optional action.
 */
package mobile.kraken.dashboard.model

data class DynamicBackgroundImageNewsCard(
    override val id: String,
    val title: String,
    val topic: String,
    val image: String,
    val cta: DynamicCardCta?,
) : DynamicCard
