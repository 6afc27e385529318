/*
 * Pairs an account number with an integer amount; both fields are required and non-null.
 */
package app.energy.control

data class UpdatePaymentSchedulePaymentAmountInput(val accountNumber: String, val amount: Int)
