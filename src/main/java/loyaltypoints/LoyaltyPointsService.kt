/*
 * Contract for streaming loyalty points and for a suspending refresh.
 */
package loyaltypoints

import kotlinx.coroutines.flow.Flow

interface LoyaltyPointsService {
    fun loyaltyPoints(): Flow<LoyaltyPoints>

    suspend fun refresh()
}
