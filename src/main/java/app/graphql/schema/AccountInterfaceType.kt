/*
 * Declares the AccountInterface GraphQL interface, with number as the key field that identifies
 * each account.
 */
package app.graphql.schema

import com.apollographql.apollo.api.InterfaceType

@Suppress("ClassName")
public class AccountInterfaceType {
    public companion object {
        public val type: InterfaceType = InterfaceType.Builder(
            "AccountInterface",
        ).keyFields(listOf("number")).build()
    }
}
