/*
 * Carries a required account number and payment day, with no checks made here.
 */
package app.energy.control

data class UpdatePaymentSchedulePaymentDayInput(
  val accountNumber: String,
  val paymentDay: Int,
)
