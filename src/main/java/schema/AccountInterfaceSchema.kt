/*
 * Apollo descriptor for the AccountInterface GraphQL interface, keyed by number for normalized
 * cache identity.
 */
package schema

import com.apollographql.apollo.api.InterfaceType


internal class AccountInterfaceSchema {
    companion object {
        /**
         * A getter without a backing field, so it can read the val declared after it.
         */
        val type: InterfaceType get() = accountInterfaceType
        val accountInterfaceType = InterfaceType.Builder(
            "AccountInterface",
        ).keyFields(
            listOf(
                "number"
            )
        ).build()
    }
}
