/*
 * Declares the root Query object type together with argument definitions for its fields. Several
 * argument names repeat: accountNumber appears six times and agreementId five. Each numbered copy
 * is a separately built definition object that carries the same name. Query itself sets no key
 * fields or interfaces.
 */
package app.schema2

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


class QuerySchema {
  companion object {
      /**
       * A getter is needed here. A plain initialiser would read definition before its later
       * declaration is assigned and would capture null. The getter defers the read to each access.
       */
      val type: ObjectType get() = definition
    val productCodeField = CompiledArgumentDefinition.Builder("productCode")
        .build()
    val accountNumberField = CompiledArgumentDefinition.Builder("accountNumber")
        .build()
    val supplyPointIdField = CompiledArgumentDefinition.Builder("supplyPointId")
        .build()
    val agreementIdField = CompiledArgumentDefinition.Builder("agreementId")
        .build()

    val activeAtField = CompiledArgumentDefinition.Builder("activeAt")
        .build()
    val firstField = CompiledArgumentDefinition.Builder("first")
        .build()
    /**
     * This is a distinct instance carrying the same accountNumber name as accountNumberField. The
     * same pattern applies to the other numbered copies.
     */
    val accountNumberField2 = CompiledArgumentDefinition.Builder("accountNumber")
        .build()
    val agreementIdField2 = CompiledArgumentDefinition.Builder("agreementId")
        .build()
    val accountNumberField3 = CompiledArgumentDefinition.Builder("accountNumber")
        .build()
    val agreementIdField3 = CompiledArgumentDefinition.Builder("agreementId")
        .build()
    val accountNumberField4 = CompiledArgumentDefinition.Builder("accountNumber")
        .build()
    val agreementIdField4 = CompiledArgumentDefinition.Builder("agreementId")
        .build()
    val accountNumberField5 = CompiledArgumentDefinition.Builder("accountNumber")
        .build()
    val agreementIdField5 = CompiledArgumentDefinition.Builder("agreementId")
        .build()
    val idField = CompiledArgumentDefinition.Builder("id")
        .build()
    val accountNumberField6 = CompiledArgumentDefinition.Builder("accountNumber")
        .build()

    val definition = ObjectType.Builder("Query")
        .build()
  }
}
