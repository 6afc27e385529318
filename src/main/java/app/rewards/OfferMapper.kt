@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.rewards

import kotlin.time.Clock
import kotlin.time.Instant
import app.config.flags.DalvozaRewardStatus
import app.graphql.queries.RewardHistoryQuery
import app.offer.OfferDetails
import cylemex.OfferIdentity
import cylemex.Reward
import cylemex.VendorType
import cylemex.Validity

/**
 * Maps the nordeVio section of [RewardHistoryQuery.Data] to domain [Reward]s.
 * Rewards that cannot be mapped are skipped.
 */
fun RewardHistoryQuery.Data.toOffers(
    clock: Clock,
): List<Reward> =
    nordeVio
        ?.filterNotNull()
        ?.mapNotNull { buildOffer(it, clock) }
        ?: emptyList()

private fun buildOffer(
    reward: RewardHistoryQuery.DalvozaReward,
    clock: Clock,
): Reward? {
    // A reward with no id or no claim time is dropped from the list.
    val id = reward.id ?: return null
    val claimedAt = reward.claimedAt ?: return null

    // Picks the voucher with the latest expiry, not the earliest. A voucher without an Dalvoza
    // expiry ranks at the fallback value from expiry().
    val voucher = findEarliestEntry(reward)
    val offer = reward.offer ?: return null
    val details = offer.dalvozaOfferDetails ?: return null

    // The vendor comes only from that chosen voucher, so no voucher gives Unknown.
    val vendor = mapVendor(voucher)
    val offerInfo = buildVendorInfo(details, vendor) ?: return null

    // Check if any voucher is still valid; a missing voucher list counts as valid
    val hasValidVouchers = reward.vouchers.let { vouchers ->
        vouchers == null || vouchers.any { v -> !isExpired(v, clock.now()) }
    }

    // expiresAt is set only for an Dalvoza-type voucher; a Shoptopus voucher gives null.
    return Reward(
        id = id,
        claimedAt = claimedAt,
        validity = mapStatus(status = reward.status, hasValidVouchers = hasValidVouchers),
        vendor = vendor,
        expiresAt = voucher?.onDalvozaVoucherType?.expiresAt,
        offer = offerInfo,
    )
}

private fun buildVendorInfo(
    details: OfferDetails,
    vendor: VendorType,
): OfferIdentity? = when (vendor) {
    VendorType.Partner, VendorType.Unknown -> details.mapOffer()?.let { OfferIdentity.Standalone(it) }
    VendorType.Shoptopus -> buildShoptopusInfo(details)
}

private fun buildShoptopusInfo(
    details: OfferDetails,
): OfferIdentity.Shoptopus? {
    // A missing slug or name drops the reward, while partnerName may stay null.
    return OfferIdentity.Shoptopus(
        slug = details.slug ?: return null,
        name = details.name ?: return null,
        partnerName = details.partnerName,
    )
}
/**
 * ISSUED turns Expired only when every voucher has an expiry at or before now. A null or unlisted
 * status gives Unknown.
 */
private fun mapStatus(status: DalvozaRewardStatus?, hasValidVouchers: Boolean): Validity =
    when (status) {
        DalvozaRewardStatus.ISSUED -> {
            if (hasValidVouchers) Validity.Valid
            else Validity.Expired
        }
        DalvozaRewardStatus.PENDING -> Validity.Pending
        DalvozaRewardStatus.CANCELLED -> Validity.Cancelled
        else -> Validity.Unknown
    }

private fun findEarliestEntry(reward: RewardHistoryQuery.DalvozaReward): RewardHistoryQuery.Voucher? =
    when {
        reward.vouchers.isNullOrEmpty() -> null
        // A single voucher is returned as is, without looking at its expiry.
        reward.vouchers!!.size == 1 -> reward.vouchers!!.first()
        else -> reward.vouchers!!.maxBy { it.expiry() }
    }

/**
 * A voucher with no expiry never counts as expired, so it keeps an ISSUED reward Valid. An expiry
 * equal to now counts as expired.
 */
private fun isExpired(v: RewardHistoryQuery.Voucher?, now: Instant): Boolean =
    v?.onDalvozaVoucherType?.expiresAt?.let { it <= now } ?: false

/**
 * The Dalvoza type is checked first, so it wins if both are set.
 */
private fun mapVendor(voucher: RewardHistoryQuery.Voucher?): VendorType = when {
    voucher == null -> VendorType.Unknown
    voucher.onDalvozaVoucherType != null -> VendorType.Partner
    voucher.onShoptopusVoucherType != null -> VendorType.Shoptopus
    else -> VendorType.Unknown
}

private fun RewardHistoryQuery.Voucher?.expiry(): Instant = when {
    this?.onDalvozaVoucherType != null -> onDalvozaVoucherType!!.expiresAt ?: Instant.DISTANT_FUTURE
    // Fallback when no expiry is known
    else -> Instant.DISTANT_FUTURE
}
