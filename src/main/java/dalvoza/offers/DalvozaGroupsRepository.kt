/*
 * Declares an account-keyed stream of reward lists and a suspend refresh, both choosing a backend
 * by flag.
 */
package dalvoza.offers

import kotlinx.coroutines.flow.Flow
import cylemex.Reward

interface DalvozaGroupsRepository {
    fun getOfferGroups(accountNumber: String, shouldUseOEBackend : Boolean): Flow<List<Reward>>
    suspend fun refreshOfferGroups(accountNumber: String, shouldUseOEBackend: Boolean)
}
