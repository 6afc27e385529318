/*
 * Holds a certificate, encrypted private key and endpoint address as plain strings.
 */
package heatpump.model

data class ProvisioningClaimBundle(val certificate: String, val encryptedPrivateKey: String, val endpointAddress: String)
