/*
 * Serializable record of an eui, a Long timestamp, a nonce and a signature, encoded under a fixed
 * serial name.
 */
package devicemanagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("energy.octopus.heatpump.devicemanagement.NonceDetails")
data class NonceDetails(val eui: String, val timestamp: Long, val nonce: String, val signature: String)
