package app.banking

class AccountPaymentConnectionTypeConnection {
  companion object {
    /**
     * Built once per process, when this companion first loads.
     */
    val type: M4.U_2 = M4.U_2.a_2("AccountPaymentConnectionTypeConnection")
      .a()
  }
}
