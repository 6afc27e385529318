/*
 * Pairs a device id with a SmartControlAction. UNKNOWN__ is not rejected here.
 */
package app.energy2

data class SmartControlInput(
  val deviceId: String,
  val action: SmartControlAction,
)
