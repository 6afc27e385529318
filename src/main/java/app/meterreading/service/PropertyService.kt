/*
 * Loads a property's estimated annual consumption from its property id.
 */
package app.meterreading.service

import app.meterreading.EstimatedAnnualConsumption

interface PropertyService{
    suspend fun getProperty(propertyId: String): EstimatedAnnualConsumption
}
