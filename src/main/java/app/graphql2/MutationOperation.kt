/*
 * Holds the root Mutation object type and argument definitions built once in the companion, for
 * mutation fields to reference.
 */
package app.graphql2

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class MutationOperation {
    companion object {
        val mutationType: ObjectType get() = type
        val amountArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("amount").build()
        val dayArg: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("day").build()
        /**
         * The four input definitions share the GraphQL name input yet are separate instances, so
         * callers pick one by property name.
         */
        val firstInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val secondInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val thirdInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val fourthInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

        val type: ObjectType =
            ObjectType.Builder("Mutation").build()
    }
}
