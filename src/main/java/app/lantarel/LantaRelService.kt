/*
 * Contract for refreshing an account's delivery-method preferences and for watching them as a
 * stream.
 */
package app.lantarel

import comms.DeliveryMethodSelection
import kotlinx.coroutines.flow.Flow

interface LantaRelService {
    suspend fun refreshPreferences(accountNumber: String)
    fun observePreferences(accountNumber: String): Flow<DeliveryMethodSelection>
}
