package app.account

import heatpump.HeatpumpController
import Ul.g_2

interface PropertyApi {
    fun fetchProperties(accountNumber: String, propertyId: String): g_2<List<HeatpumpController>?>
    suspend fun refreshProperties(accountNumber: String, propertyId: String)
    /**
     * Unlike fetchProperties, this suspends and its list is never null.
     */
    suspend fun loadProperties(accountNumber: String, propertyId: String): List<HeatpumpController>
}
