/*
 * Pairs an account number with a temperature. No range is enforced here.
 */
package app.energy2

data class RoomTemperatureInput(
  val accountNumber: String,
  val temperature: Double,
)
