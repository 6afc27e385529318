package app.banking

class AccountPaymentType {
  companion object {
    /**
     * Built once per process, when this companion first loads.
     */
    val type: M4.U_2 = M4.U_2.a_2("AccountPaymentType")
      .a()
  }
}
