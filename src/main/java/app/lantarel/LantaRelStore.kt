/*
 * Local persistence contract for comms preferences: saving a list, changing one account's delivery
 * method, observing the stored list and clearing it.
 */
package app.lantarel

import comms.CommsPreference
import comms.DeliveryMethod
import kotlinx.coroutines.flow.Flow

interface LantaRelStore {
    suspend fun savePreferences(preferences: List<CommsPreference>)

    suspend fun updateDeliveryMethod(
        accountNumber: String,
        deliveryMethod: DeliveryMethod,
    )

    fun preferencesFlow(): Flow<List<CommsPreference>>

    suspend fun clearPreferences()
}
