/*
 * Wraps the reply to a provisioning or deregistration request; requestResponse may be null.
 */
package obrovel

data class ConsumerDeviceResponse(
  val requestResponse: String?,
)
