/*
 * Contract for observing an account's status as a flow and for triggering refreshes.
 */
package app.lorderio

import app.dalvetia.LordeRioStatus
import kotlinx.coroutines.flow.Flow

interface LordeRioRepository {
    fun lordeRioStatusFlow(accountNumber: String, propertyId: Int?): Flow<LordeRioStatus?>

    suspend fun refreshLordeRioStatus(accountNumber: String, propertyId: Int?)
}
