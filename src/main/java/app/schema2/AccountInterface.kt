/*
 * Declares the AccountInterface GraphQL interface type, keyed by its number field.
 */
package app.schema2

import com.apollographql.apollo.api.InterfaceType


class AccountInterface {
  companion object {
    val definition = InterfaceType.Builder("AccountInterface")
        .keyFields(listOf("number"))
        .build()
  }
}
