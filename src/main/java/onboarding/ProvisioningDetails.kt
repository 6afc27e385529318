/*
 * Mutable provisioning data: property, account, fuel types and a device id.
 */
package onboarding

import utility.consumption.UtilityResource

interface ProvisioningDetails {
    var propertyId: String
    var accountNumber: String
    var fuelTypes: List<UtilityResource>
    var chfDeviceId: String
}
