/*
 * Declares access to a property's HeatpumpController list: the fetched Flow may carry null,
 * whereas the suspending load returns a non-null list.
 */
package app.account

import heatpump.HeatpumpController
import kotlinx.coroutines.flow.Flow

interface PropertyApi {
    fun fetchProperties(accountNumber: String, propertyId: String): Flow<List<HeatpumpController>?>
    suspend fun refreshProperties(accountNumber: String, propertyId: String)
    suspend fun loadProperties(accountNumber: String, propertyId: String): List<HeatpumpController>
}
