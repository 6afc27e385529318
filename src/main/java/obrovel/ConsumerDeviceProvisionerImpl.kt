/*
 * Implements ConsumerDeviceProvisioner by passing each call to OhmProvisioningService. DeviceId
 * values are unwrapped into plain strings on the way.
 */
package obrovel

import app.ble.DeviceId
import utility.consumption.UtilityResource

class ConsumerDeviceProvisionerImpl(
  private val ohmProvisioningService: OhmProvisioningService
) : ConsumerDeviceProvisioner {
  override suspend fun getProvisioningCert(): ProvisioningCert = ohmProvisioningService.getProvisioningCert()

  override suspend fun deregisterDevice(consumerDeviceId: DeviceId): ConsumerDeviceResponse  =
      ohmProvisioningService.deregisterDevice(consumerDeviceId.value)

  /**
   * Both ids become Strings, so their argument order must match the service signature; a swap
   * would still compile.
   */
  override suspend fun provisionDevice(
    fuelTypes: List<UtilityResource>,
    chfDeviceId: DeviceId,
    consumerDeviceId: DeviceId
  ): ConsumerDeviceResponse = ohmProvisioningService.provisionDevice(fuelTypes, chfDeviceId.value, consumerDeviceId.value)
}
