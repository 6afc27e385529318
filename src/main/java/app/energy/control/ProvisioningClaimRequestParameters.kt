/*
 * Holds the four string values of a provisioning claim request; data class equality compares all
 * four.
 */
package app.energy.control

data class ProvisioningClaimRequestParameters(
  val euid: String,
  val timestamp: String,
  val nonce: String,
  val signature: String,
)
