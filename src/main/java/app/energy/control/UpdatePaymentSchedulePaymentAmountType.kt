package app.energy.control

class UpdatePaymentSchedulePaymentAmountType {
  companion object {
    /**
     * Separate from UpdatePaymentSchedulePaymentAmountInput, which carries the account number and
     * amount.
     */
    val updatePaymentSchedulePaymentAmount =
      M4.U_2.a_2("UpdatePaymentSchedulePaymentAmount").a()
  }
}
