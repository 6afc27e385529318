/*
 * Converts the reward-history query result into domain Reward objects, dropping any entry that
 * lacks an id, claim time, offer details or a mappable offer. For each reward, the voucher with
 * the latest expiry sets the vendor type, which chooses how offer details become an OfferIdentity
 * and which expiry is reported. Validity comes from the reward status, and ISSUED rewards are
 * split into valid or expired by comparing voucher expiries with the injected clock.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.rewards

import kotlin.time.Clock
import kotlin.time.Instant
import app.adapter3.DalvozaOfferDetails as RewardOfferDetails
import cylemex.OfferIdentity
import cylemex.Reward
import cylemex.Validity
import cylemex.VendorType
import account.tariffcodes.GetDalvozaRewardHistoryQuery as RewardHistoryQuery
import app.config.flags.DalvozaRewardStatus as RewardStatus

fun RewardHistoryQuery.Data.mapCoupons(clock: Clock): List<Reward> {
    // A null list yields no rewards, and null elements or entries that fail mapping are skipped
    // rather than failing the whole list.
    val raw = nordeVio ?: return emptyList()
    return raw.mapNotNull { reward -> reward?.mapCoupon(clock) }
}

private fun RewardHistoryQuery.DalvozaReward.mapCoupon(clock: Clock): Reward? {
    val id = this.id ?: return null
    val claimedAt = this.claimedAt ?: return null
    val voucher = findLatestEntry()

    val offer = this.offer?.dalvozaOfferDetails ?: return null
    val vendorType = voucher.mapVendorType()
    // Partner and Unknown vendors need a slug, banner, claim-by date and name, and Shoptopus needs
    // a slug and name; otherwise the reward is dropped.
    val vendorInfo = offer.mapVendorInfo(vendorType) ?: return null

    // A missing voucher list, or any voucher not known to have expired, counts as valid.
    val hasValidVouchers = vouchers?.any { entry ->
        when {
            entry?.onDalvozaVoucherType != null -> {
                val expiresAt = entry.onDalvozaVoucherType?.expiresAt
                // The comparison is strict, so a voucher expiring exactly at the current instant
                // counts as expired.
                expiresAt == null || expiresAt > clock.now()
            }
            entry?.onShoptopusVoucherType != null -> true
            else -> true
        }
    } ?: true

    // An empty voucher list makes any() false, so an ISSUED reward with no vouchers maps to
    // Expired, while a null list maps to Valid.
    val validity = status.mapStatus(
        hasValidVouchers = hasValidVouchers,
    )

    // Only Dalvoza vouchers carry an expiry, so a Shoptopus or missing latest voucher gives a null
    // expiresAt.
    val expiresAt = voucher?.onDalvozaVoucherType?.expiresAt

    return Reward(
        id = id,
        claimedAt = claimedAt,
        validity = validity,
        vendor = vendorType,
        expiresAt = expiresAt,
        offer = vendorInfo,
    )
}

private fun RewardOfferDetails.mapVendorInfo(
    vendorType: VendorType,
): OfferIdentity? =
    when (vendorType) {
        VendorType.Partner -> mapVoucherOffer()?.let { OfferIdentity.Standalone(it) }
        VendorType.Shoptopus -> mapShoptopusVendor()
        VendorType.Unknown -> mapVoucherOffer()?.let { OfferIdentity.Standalone(it) }
    }

private fun RewardOfferDetails.mapShoptopusVendor(): OfferIdentity.Shoptopus? {
    return OfferIdentity.Shoptopus(
        slug = slug ?: return null,
        name = name ?: return null,
        partnerName = partnerName,
    )
}

private fun RewardStatus?.mapStatus(hasValidVouchers: Boolean): Validity =
    when (this) {
        null -> Validity.Unknown
        RewardStatus.PENDING -> Validity.Pending
        RewardStatus.ISSUED -> if (hasValidVouchers) Validity.Valid else Validity.Expired
        RewardStatus.CANCELLED -> Validity.Cancelled
        RewardStatus.UNKNOWN__ -> Validity.Unknown
    }

private fun RewardHistoryQuery.Voucher?.mapVendorType(): VendorType =
    when {
        this?.onDalvozaVoucherType != null -> VendorType.Partner
        this?.onShoptopusVoucherType != null -> VendorType.Shoptopus
        else -> VendorType.Unknown
    }

// Picks the voucher with the greatest expiry, using a fixed fallback instant for vouchers without one.
private fun RewardHistoryQuery.DalvozaReward.findLatestEntry(): RewardHistoryQuery.Voucher? {
    val entries = vouchers ?: return null
    // A single entry is returned as is, even when null. With several, a Shoptopus or null entry
    // outranks any dated Dalvoza one, and maxBy keeps the first of equal maxima: for example,
    // [Dalvoza at t, Shoptopus] picks the Shoptopus voucher.
    return when (entries.size) {
        0 -> null
        1 -> entries.first()
        else -> entries.maxBy { voucher ->
            voucher?.onDalvozaVoucherType?.expiresAt
                ?: voucher?.onShoptopusVoucherType?.let { Instant.DISTANT_FUTURE }
                ?: Instant.DISTANT_FUTURE
        }
    }
}
