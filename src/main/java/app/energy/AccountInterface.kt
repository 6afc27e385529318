/*
 * Holds one shared GraphQL interface description named AccountInterface, whose cache key is the
 * number field.
 */
package app.energy

import com.apollographql.apollo.api.InterfaceType


public class AccountInterface {
    public companion object {
        public val accountInterface: InterfaceType = InterfaceType.Builder("AccountInterface")
            .keyFields(listOf("number"))
            .build()
    }
}
