/*
 * Refreshes the smart devices of an account. It fetches the account's properties once, then starts
 * one child coroutine per property, each passing that property's id to the data source.
 */
package obrovel

import app.property.usage.PropertyDataSource
import app.property4.PropertyRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class RefreshOBROVELDevicesUseCaseImpl(
    private val propertyRepository: PropertyRepository,
    private val smartDevicesRepository: PropertyDataSource,
) : AccountDevicesRefresher {
    // Refreshes the smart devices of every property of the account concurrently.
    override suspend fun refreshAccountDevices(accountId: String) = coroutineScope {
        val properties = propertyRepository.fetchProperties(accountId)
        // coroutineScope returns only after every launched refresh finishes. If one throws, the
        // scope cancels the others and rethrows. An empty property list returns at once.
        properties.forEach { property -> launch { smartDevicesRepository.refreshProperty(property.id) } }
    }
}
