/*
 * Contract for observing the heat pump controllers of one property.
 */
package heatpump2

import heatpump.HeatpumpController
import kotlinx.coroutines.flow.Flow

interface PropertyHeatpumpsProvider {
    fun observeProperties(
        accountNumber: String,
        propertyId: String
    ): Flow<List<HeatpumpController>>
}
