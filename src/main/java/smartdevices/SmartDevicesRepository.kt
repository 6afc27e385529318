package smartdevices

import app.property.usage.PropertyDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import usage.SmartMeterDevice

/**
 * The smart devices of each property: the graph hands the property data source
 * (SmartDevicesRepositoryImpl) in under this name (app/setup/di/PropertyDeviceRepositoryFactory).
 */
typealias SmartDevicesRepository = PropertyDataSource

/** The property's smart devices as last refreshed; a property with no device list gives an empty one. */
fun SmartDevicesRepository.watchDevices(propertyId: String): Flow<List<SmartMeterDevice>> =
    observeProperty(propertyId).map { it.orEmpty() }
