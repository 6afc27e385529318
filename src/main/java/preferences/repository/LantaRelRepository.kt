/*
 * Declares the data access for communication preferences: a flow of grouped preference sections,
 * an observable per-account delivery method selection, and suspending calls to refresh, save, set
 * the delivery method and sync.
 */
package preferences.repository

import app.ui.config.PreferenceSection
import comms.CommsPreference
import comms.DeliveryMethod
import comms.DeliveryMethodSelection
import kotlinx.coroutines.flow.Flow

interface LantaRelRepository {

    fun lantaRel(): Flow<List<PreferenceSection<CommsPreference>>>

    fun accountSummary(accountNumber: String): Flow<DeliveryMethodSelection?>

    suspend fun refreshAccount(accountNumber: String)

    suspend fun updatePreferences(preferences: List<comms.CommsPreference>)

    suspend fun updateDeliveryMethod(
        accountNumber: String,
        deliveryMethod: DeliveryMethod,
    )

    suspend fun syncPreferences()
}
