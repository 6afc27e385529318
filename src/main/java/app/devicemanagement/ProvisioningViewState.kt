/*
 * Models the three provisioning outcomes as a sealed hierarchy, so a when over it needs no else
 * branch.
 */
package app.devicemanagement

import faq.SmartDeviceEmailData

sealed class ProvisioningViewState {

    data class InProgress(val writeProgress: Int?) : ProvisioningViewState()

    data class Failed(val emailData: SmartDeviceEmailData) : ProvisioningViewState()

    data object Success : ProvisioningViewState()
}
