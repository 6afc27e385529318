/*
 * Keeps loaded offer pages in two in-memory state flows, one per backend, keyed by account,
 * category and group. refreshOffers sends a fetch to the helper for the chosen backend. The helper
 * clears the entry for that key on a first page, then appends the fetched offers to whatever is
 * already stored. dalvozaOffers streams one key's entry, and getOfferGroup skips the cache
 * entirely.
 */
package dalvoza.offers

import app.rewards.CouponPageApi
import app.rewards.CouponPageSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import cylemex.Mode
import cylemex.Offer
import cylemex.OffersPage

class DalvozaOfferRepositoryImpl(
    private val oegbService: CouponPageApi,
    private val oeBackendService: CouponPageSource
) : DalvozaOfferRepository {

    /**
     * Data-class equality lets a key built in dalvozaOffers match the key stored by a fetch with
     * the same three values, nulls included.
     */
    private data class GroupedOffersKey(
        val accountNumber: String,
        val category: Mode?,
        val groupId: Int?
    )

    private suspend fun fetchOeBackendOffers(
        accountNumber: String,
        category: Mode?,
        groupId: Int?,
        cursor: String?
    ) {
        val key = GroupedOffersKey(accountNumber, category, groupId)
        /**
         * A null cursor means start over, so the key's old offers are removed before the fetch;
         * collectors see no emission from this removal because mapNotNull skips the missing key.
         */
        if (cursor == null) {
            oeBackendOffers.update { it - key }
        }

        val newPage = oeBackendService.fetchPage(
            accountNumber = accountNumber,
            category = category,
            groupId = groupId,
            cursor = cursor
        )

        /**
         * The stored page keeps the new page's other fields, but its offers are the old ones
         * followed by the new, with repeats dropped by equals: stored [a, b] plus fetched [b, c]
         * gives [a, b, c].
         */
        oeBackendOffers.update { offers ->
            offers + (key to newPage.copy(
                offers = ((offers[key]?.offers ?: emptyList()) + newPage.offers).distinct()
            ))
        }
    }

    private suspend fun fetchOegbOffers(
        accountNumber: String,
        category: Mode?,
        groupId: Int?,
        cursor: String?
    ) {
        val key = GroupedOffersKey(accountNumber, category, groupId)
        if (cursor == null) {
            oegbOffers.update { it - key }
        }
        val newPage = oegbService.fetchPage(
            accountNumber = accountNumber,
            category = category,
            groupId = groupId,
            cursor = cursor
        )

        oegbOffers.update { offers ->
            offers + (key to newPage.copy(
                offers = ((offers[key]?.offers ?: emptyList()) + newPage.offers).distinct()
            ))
        }
    }

    override suspend fun refreshOffers(
        accountNumber: String,
        category: Mode?,
        groupId: Int?,
        cursor: String?,
        shouldUseOeBackend: Boolean
    ) {
        if (shouldUseOeBackend) {
            fetchOeBackendOffers(accountNumber, category, groupId, cursor)
        } else {
            fetchOegbOffers(accountNumber, category, groupId, cursor)
        }
    }

    override suspend fun getOfferGroup(
        accountNumber: String,
        groupId: Int,
        shouldUseOeBackend: Boolean
    ): Offer.Group? {
        val result = when {
            shouldUseOeBackend -> oeBackendService.fetchPage(
                accountNumber,
                category = null,
                groupId = groupId,
                cursor = null
            ).offers
            else -> oegbService.fetchPage(
                accountNumber,
                category = null,
                groupId = groupId,
                cursor = null
            ).offers
        }
        // Only the first offer of a fresh first page is checked, so an empty result or a first
        // offer of another type gives null.
        return when (val firstOffer = result.firstOrNull()) {
            is Offer.Group -> {
                firstOffer
            }
            else -> {
                null
            }
        }
    }

    override fun dalvozaOffers(
        accountNumber: String,
        category: Mode?,
        groupId: Int?,
        shouldUseOeBackend: Boolean
    ): Flow<OffersPage> {
        // A collector emits nothing until a fetch for the same key has stored a page.
        return when {
            shouldUseOeBackend -> oeBackendOffers.mapNotNull {
                it[GroupedOffersKey(accountNumber, category, groupId)]
            }
            else -> oegbOffers.mapNotNull {
                it[GroupedOffersKey(accountNumber, category, groupId)]
            }
        }
    }

    /**
     * Each update swaps in a new map, so every emission is a whole snapshot.
     */
    private val oegbOffers = MutableStateFlow<Map<GroupedOffersKey, OffersPage>>(emptyMap())
    private val oeBackendOffers = MutableStateFlow<Map<GroupedOffersKey, OffersPage>>(emptyMap())
}
