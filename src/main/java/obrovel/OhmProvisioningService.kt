/*
 * Declares the provisioning backend using raw string ids, which ConsumerDeviceProvisionerImpl
 * fills from DeviceId values.
 */
package obrovel

import utility.consumption.UtilityResource

interface OhmProvisioningService {
  suspend fun getProvisioningCert(): ProvisioningCert

  suspend fun provisionDevice(
    fuelTypes: List<UtilityResource>,
    chfDeviceId: String,
    consumerDeviceId: String
  ): ConsumerDeviceResponse

  suspend fun deregisterDevice(consumerDeviceId: String): ConsumerDeviceResponse
}
