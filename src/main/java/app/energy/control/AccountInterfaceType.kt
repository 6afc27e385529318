/*
 * Declares the AccountInterface GraphQL interface, with number as its key field.
 */
package app.energy.control

import com.apollographql.apollo.api.InterfaceType

class AccountInterfaceType {
  companion object {
    val accountInterface =
      InterfaceType.Builder("AccountInterface").keyFields(listOf("number")).build()
  }
}
