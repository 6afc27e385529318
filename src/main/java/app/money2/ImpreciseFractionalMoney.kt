/*
 * Holds an amount as a Double, so repeated sums may drift from exact values.
 */
package app.money2

import kotlinx.serialization.Serializable

@Serializable
data class ImpreciseFractionalMoney(
  val amount: Double,
  val currency: Currency2
)
