/*
 * Declares the Account object type and an argument definition named first. Account implements
 * AccountInterface and repeats its number key.
 */
package app.graphql.schema

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName", "unused")
public class AccountType {
    public companion object {
        public val firstArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(
                "first",
            ).build()
        /**
         * Reading AccountInterfaceType.type here initialises that companion first. The key fields
         * match the interface's.
         */
        public val type: ObjectType = ObjectType.Builder(
            "Account",
        ).keyFields(listOf("number")).interfaces(listOf(AccountInterfaceType.type)).build()
    }
}
