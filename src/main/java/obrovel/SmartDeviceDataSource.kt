/*
 * Splits device access into a suspending refresh per property and an observable device list for
 * that property.
 */
package obrovel

import kotlinx.coroutines.flow.Flow
import usage.SmartMeterDevice

interface SmartDeviceDataSource {
  suspend fun refreshDevices(propertyId: String)

  fun devices(propertyId: String): Flow<List<SmartMeterDevice>>
}
