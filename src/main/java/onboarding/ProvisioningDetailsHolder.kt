/*
 * Holder for the provisioning details; each inherited property is lateinit, so reading one before
 * it is assigned throws.
 */
package onboarding

import utility.consumption.UtilityResource

class ProvisioningDetailsHolder: ProvisioningDetails {
    override lateinit var propertyId: String

    override lateinit var accountNumber: String

    override lateinit var fuelTypes: List<UtilityResource>

    override lateinit var chfDeviceId: String

    /**
     * Standard until a caller assigns another mode.
     */
    var mode: SetupMode = SetupMode.StandardMode
}
