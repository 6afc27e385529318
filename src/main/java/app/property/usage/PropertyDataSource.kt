package app.property.usage

import Ul.g_2
import usage.SmartMeterDevice

/**
 * refreshProperty returns nothing; meter devices are read through observeProperty, whose list may
 * be null.
 */
interface PropertyDataSource {
    suspend fun refreshProperty(propertyId: String)
    fun observeProperty(propertyId: String): g_2<List<SmartMeterDevice>?>
}
