/*
 * Carries an account number and an on/off state as one value-compared input.
 */
package app.energy2

data class ClimateControlStateInput(
  val accountNumber: String,
  val state: Boolean,
)
