/*
 * Holds the AccountType object type, keyed by number and implementing AccountInterface, plus its
 * supplyPointId and first argument definitions.
 */
package app.schema2

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


class AccountType {
  companion object {
    val supplyPointIdField = CompiledArgumentDefinition.Builder("supplyPointId")
        .build()
    val firstField = CompiledArgumentDefinition.Builder("first")
        .build()

    val definition = ObjectType.Builder("AccountType")
        .keyFields(listOf("number"))
        .interfaces(listOf(AccountInterface.definition))
        .build()
  }
}
