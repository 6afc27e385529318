/*
 * Describes the AccountType object type, which lists the shared AccountInterface instance as its
 * only interface.
 */
package graphql.types

import com.apollographql.apollo.api.ObjectType


class AccountType {
    companion object {
        val accountType = ObjectType.Builder("AccountType").interfaces(listOf(AccountInterface.accountInterface)).build()
    }
}
