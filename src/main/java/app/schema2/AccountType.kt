package app.schema2

import M4.U_2
import M4.q_2

class AccountType {
  companion object {
    val supplyPointIdField = q_2.a_2("supplyPointId")
        .a()
    val firstField = q_2.a_2("first")
        .a()

    val definition = U_2.a_2("AccountType")
        .c(listOf("number"))
        .b(listOf(AccountInterface.definition))
        .a()
  }
}
