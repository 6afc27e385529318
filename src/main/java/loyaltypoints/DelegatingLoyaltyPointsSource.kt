/*
 * Forwards both the points stream and refresh calls unchanged to the wrapped LoyaltyPointsService.
 */
package loyaltypoints

import kotlinx.coroutines.flow.Flow

class DelegatingLoyaltyPointsSource(
    private val loyaltyPointsService: LoyaltyPointsService
) : LoyaltyPointsSource {
    override fun loyaltyPoints(): Flow<LoyaltyPoints> = loyaltyPointsService.loyaltyPoints()

    override suspend fun refresh() {
        loyaltyPointsService.refresh()
    }
}
