package app.schema2

import M4.U_2
import M4.q_2

class QuerySchema {
  companion object {
    /**
     * Each val calls a_2 on its own, even where the same name string recurs below.
     */
    val productCodeField = q_2.a_2("productCode")
        .a()
    val accountNumberField = q_2.a_2("accountNumber")
        .a()
    val supplyPointIdField = q_2.a_2("supplyPointId")
        .a()
    val agreementIdField = q_2.a_2("agreementId")
        .a()

    val activeAtField = q_2.a_2("activeAt")
        .a()
    val firstField = q_2.a_2("first")
        .a()
    /**
     * Numbered suffixes only keep the Kotlin names apart; "accountNumber" and "agreementId" repeat
     * as strings.
     */
    val accountNumberField2 = q_2.a_2("accountNumber")
        .a()
    val agreementIdField2 = q_2.a_2("agreementId")
        .a()
    val accountNumberField3 = q_2.a_2("accountNumber")
        .a()
    val agreementIdField3 = q_2.a_2("agreementId")
        .a()
    val accountNumberField4 = q_2.a_2("accountNumber")
        .a()
    val agreementIdField4 = q_2.a_2("agreementId")
        .a()
    val accountNumberField5 = q_2.a_2("accountNumber")
        .a()
    val agreementIdField5 = q_2.a_2("agreementId")
        .a()
    val idField = q_2.a_2("id")
        .a()
    val accountNumberField6 = q_2.a_2("accountNumber")
        .a()

    val definition = U_2.a_2("Query")
        .a()
  }
}
