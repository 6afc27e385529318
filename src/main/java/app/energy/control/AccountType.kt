package app.energy.control

class AccountType {
  companion object {
    /**
     * Registered as "AccountType"; c() lists "number", the same list AccountInterface uses.
     */
    val account =
      M4.U_2.a_2("AccountType")
        .c(listOf("number"))
        .b(listOf(AccountInterfaceType.accountInterface))
        .a()
  }
}
