/*
 * Declares offer access keyed by account, optional category and optional group: a suspend page
 * refresh taking a cursor, a one-shot group lookup and a stream of pages. Each method chooses a
 * backend by flag.
 */
package dalvoza.offers

import kotlinx.coroutines.flow.Flow
import cylemex.Mode
import cylemex.Offer
import cylemex.OffersPage

interface DalvozaOfferRepository {
    suspend fun refreshOffers(
        accountNumber: String,
        category: Mode?,
        groupId: Int?,
        cursor: String?,
        shouldUseOeBackend: Boolean
    )

    suspend fun getOfferGroup(
        accountNumber: String,
        groupId: Int,
        shouldUseOeBackend: Boolean
    ): Offer.Group?

    fun dalvozaOffers(
        accountNumber: String,
        category: Mode?,
        groupId: Int?,
        shouldUseOeBackend: Boolean
    ): Flow<OffersPage>
}
