package app.banking

class AccountInterfaceType {
  companion object {
    /**
     * Built once per process from "AccountInterface" and the list ["number"].
     */
    val accountInterfaceType: M4.N_2 = M4.N_2.a_2("AccountInterface")
      .b(listOf("number"))
      .a()
  }
}
