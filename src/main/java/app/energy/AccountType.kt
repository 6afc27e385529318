/*
 * Describes the AccountType GraphQL object, keyed by number and declared to implement
 * AccountInterface, plus an argument definition named id.
 */
package app.energy

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


public class AccountType {
    public companion object {
        internal val idField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id")
            .build()

        /**
         * Reading AccountInterface.accountInterface here initializes that companion first if it
         * has not loaded yet.
         */
        public val accountType: ObjectType = ObjectType.Builder("AccountType")
            .keyFields(listOf("number"))
            .interfaces(listOf(AccountInterface.accountInterface))
            .build()
    }
}
