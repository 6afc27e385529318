package nordevio

import cylemex.Offer

/**
 * The network state of one offer group on the grouped-offer selection screen.
 */
internal sealed class OffersState {
    data object Loading : OffersState()

    data class Failed(val error: Throwable) : OffersState()

    data class Success(
        val groupType: Offer.Group.GroupType,
        val offers: List<Offer.StandaloneOffer>,
    ) : OffersState()
}
