/*
 * Asks for a provisioning claim bundle, or null, using a caller-supplied timestamp, nonce and
 * signature.
 */
package app.heatpump.apollo

import heatpump.model.ProvisioningClaimBundle

interface SignedRequestApi {
    suspend fun requestSignedToken(
        accountNumber: String,
        propertyId: String,
        euid: String,
        timestamp: String,
        nonce: String,
        signature: String
    ): ProvisioningClaimBundle?
}
