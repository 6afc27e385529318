/*
 * Turns an account's properties into a live list of OBROVELDevices. Each property list switches to
 * watching the devices of those properties, the combined list is filtered to devices passing
 * isCadLite, and each kept device becomes an OBROVELDevice marked not live.
 */
package obrovel

import app.property3.Property
import app.property4.PropertyRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import smartdevices.SmartDevicesRepository
import smartdevices.watchDevices
import usage.SmartMeterDevice
import usage.isCadLite

class OBROVELDevicesUseCaseImpl(
  private val propertyRepository: PropertyRepository,
  private val smartDevicesRepository: SmartDevicesRepository
) : ObrovelDeviceRepository {

  override fun invoke(
    accountNumber: String
  ): Flow<List<OBROVELDevice>> {
    return propertyRepository
        .observeProperties(accountNumber)
        .onStart { emit(emptyList()) }
        .flatMapLatest { smartDevicesForProperties(it) }
        .map { chfDevices ->
          chfDevices.mapNotNull { smartMeterDevice ->
            if (smartMeterDevice.isCadLite()) {
              OBROVELDevice(
                smartMeterDevice.id,
                isLive = false,
                smartMeterDevice.model
              )
            } else {
              null
            }
          }
        }
        .onStart { emit(emptyList()) }
  }

  private fun smartDevicesForProperties(properties: List<Property>): Flow<List<SmartMeterDevice>> {
    // Combines the cached device lists of every property into one flat list.
    val deviceFlows = properties.map {
      smartDevicesRepository.watchDevices(it.id)
    }
    // combine waits until every property's flow has emitted before producing a list, and re-emits
    // when any of them changes. Devices keep the order of the properties list.
    return combine(deviceFlows) {
      it.toList().flatten()
    }
  }



}
