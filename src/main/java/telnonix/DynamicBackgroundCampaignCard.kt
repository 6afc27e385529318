/*
 * Holds a campaign card whose image is laid out vertically or horizontally, with an optional body
 * and call to action.
 */
package telnonix

data class DynamicBackgroundCampaignCard(
    private val id: String,
    override val cardName: String?,
    val title: String,
    val body: String?,
    val image: String,
    val type: ImageOrientation,
    val cta: CtaType?,
) : DynamicCard {
    enum class ImageOrientation {
        Vertical,
        Horizontal,
    }
}
