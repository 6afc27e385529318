/*
 * Bundles a certificate, an encrypted private key and an endpoint address, all held as plain
 * strings.
 */
package energy.octopus.network.model.heatpumps

data class ProvisioningClaimBundle(
    val certificate: String,
    val encryptedPrivateKey: String,
    val endpointAddress: String,
)
