/*
 * Declares one-shot fetches and refreshes of an account's properties, streams that observe them,
 * and a single stored selected-property id that the observers follow.
 */
package app.property4

import app.property3.Property
import kotlinx.coroutines.flow.Flow

interface PropertyRepository {

    suspend fun fetchProperties(accountNumber: String): List<Property>

    fun observeProperty(accountNumber: String): Flow<Property?>

    fun selectProperty(propertyId: String?)

    fun observeProperties(accountNumber: String): Flow<List<Property>>

    fun observePropertyById(accountNumber: String, propertyId: String): Flow<Property?>

    fun getSelectedPropertyId(): String?

    suspend fun refreshProperty(accountNumber: String)
}
