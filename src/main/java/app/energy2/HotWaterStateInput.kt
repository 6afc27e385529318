/*
 * Pairs an account number with a Boolean state as one value-compared input.
 */
package app.energy2

data class HotWaterStateInput(
    val accountNumber: String,
    val state: Boolean
)
