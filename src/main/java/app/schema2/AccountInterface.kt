package app.schema2

import M4.N_2

class AccountInterface {
  companion object {
    val definition = N_2.a_2("AccountInterface")
        .b(listOf("number"))
        .a()
  }
}
