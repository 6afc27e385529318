/*
 * Submits a device's signed provisioning request for an account and property and returns the
 * resulting claim bundle.
 */
package heatpump.onboarding

import heatpump.model.ProvisioningClaimBundle

interface ProvisioningRepository {

    suspend fun provisionDevice(
        accountNumber: String,
        propertyId: String,
        euid: String,
        timestamp: String,
        nonce: String,
        signature: String,
    ): ProvisioningClaimBundle
}
