/*
 * Declares provisioning operations keyed by DeviceId: fetching a provisioning certificate,
 * provisioning a consumer device against another device for given fuel types, and deregistering
 * one.
 */
package obrovel

import app.ble.DeviceId
import utility.consumption.UtilityResource

interface ConsumerDeviceProvisioner {
  suspend fun getProvisioningCert(): ProvisioningCert

  suspend fun provisionDevice(
    fuelTypes: List<UtilityResource>,
    chfDeviceId: DeviceId,
    consumerDeviceId: DeviceId
  ): ConsumerDeviceResponse

  suspend fun deregisterDevice(consumerDeviceId: DeviceId): ConsumerDeviceResponse
}
