/*
 * Same two operations as LoyaltyPointsService; DelegatingLoyaltyPointsSource implements it by
 * forwarding.
 */
package loyaltypoints

import kotlinx.coroutines.flow.Flow

interface LoyaltyPointsSource {
    fun loyaltyPoints(): Flow<LoyaltyPoints>

    suspend fun refresh()
}
