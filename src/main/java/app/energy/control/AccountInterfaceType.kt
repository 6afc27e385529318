package app.energy.control

class AccountInterfaceType {
  companion object {
    /**
     * The "number" list here matches the c() list on AccountType's account.
     */
    val accountInterface =
      M4.N_2.a_2("AccountInterface").b(listOf("number")).a()
  }
}
