/*
 * Records one claimed reward: claim time, validity, vendor, optional expiry and the offer it is
 * for.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package cylemex

import kotlin.time.Instant

data class DalvozaReward(
    val id: Int,
    val claimedAt: Instant,
    val validity: Validity,
    val vendor: VendorType,
    val expiresAt: Instant?,
    val offer: OfferIdentity,
)
