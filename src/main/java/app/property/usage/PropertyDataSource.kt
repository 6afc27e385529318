/*
 * refreshProperty returns nothing; observeProperty streams the property's smart meter devices, or
 * null.
 */
package app.property.usage

import kotlinx.coroutines.flow.Flow
import usage.SmartMeterDevice

interface PropertyDataSource {
    suspend fun refreshProperty(propertyId: String)
    fun observeProperty(propertyId: String): Flow<List<SmartMeterDevice>?>
}
