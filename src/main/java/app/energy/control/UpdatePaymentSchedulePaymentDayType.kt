package app.energy.control

class UpdatePaymentSchedulePaymentDayType {
  companion object {
    /**
     * Built from the name alone, like the payment amount variant.
     */
    val updatePaymentSchedulePaymentDay =
      M4.U_2.a_2("UpdatePaymentSchedulePaymentDay").a()
  }
}
