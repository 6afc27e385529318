package app.energy.control

import M4.U_2

class PaymentBreakdownType {

  companion object {
    /**
     * Named "PaymentBreakdown"; built without key fields or extra values.
     */
    val paymentBreakdownType: U_2 = U_2.a_2(
        "PaymentBreakdown")
      .a()

  }
}
