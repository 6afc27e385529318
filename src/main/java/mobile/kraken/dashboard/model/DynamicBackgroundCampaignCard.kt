/*
 * Campaign card with a required background image; only body and cta may be null.
 */
package mobile.kraken.dashboard.model

data class DynamicBackgroundCampaignCard(
    override val id: String,
    val title: String,
    val body: String?,
    val image: String,
    val type: Type,
    val cta: DynamicCardCta?,
) : DynamicCard {

    enum class Type { Vertical, Horizontal }
}
