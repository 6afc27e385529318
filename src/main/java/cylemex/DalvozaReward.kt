package cylemex

import Ol.h_2

/**
 * claimedAt is always set, while expiresAt is nullable and may be absent.
 */
data class DalvozaReward(
    val id: Int,
    val claimedAt: h_2,
    val validity: Validity,
    val vendor: VendorType,
    val expiresAt: h_2?,
    val offer: OfferIdentity,
)
