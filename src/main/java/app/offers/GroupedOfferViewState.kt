/*
 * State for a group of offers, keyed by an integer id, passing the shared display fields up to the
 * base.
 */
package app.offers

data class GroupedOfferViewState(
    val id: Int,
    override val title: String,
    override val heroUrl: String,
    override val buttonText: ButtonText,
    override val buttonVariant: ButtonVariant,
    override val isClickable: Boolean,
) : BaseOfferViewState(title, heroUrl, buttonText, buttonVariant, isClickable) {

    /**
     * Selection mode nested here; this state holds no value of it.
     */
    enum class PickMode { PickOne, PickMany }
}
