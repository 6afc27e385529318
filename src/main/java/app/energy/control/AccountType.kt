/*
 * Declares the AccountType GraphQL object, keyed on number and implementing AccountInterface; type
 * is a getter that returns the same account instance.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class AccountType {
  companion object {
      val type: ObjectType get() = account
    val account =
      ObjectType.Builder("AccountType")
        .keyFields(listOf("number"))
        .interfaces(listOf(AccountInterfaceType.accountInterface))
        .build()
  }
}
