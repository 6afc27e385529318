/*
 * Describes the Mutation root object type, along with two argument definitions for its fields.
 */
package graphql.types

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


class Mutation {
    companion object {
        /**
         * Both argument definitions are named input and built the same way, yet they are distinct
         * instances, so code must reference the one it means.
         */
        val mutationInput = CompiledArgumentDefinition.Builder("input").build()
        val secondMutationInput = CompiledArgumentDefinition.Builder("input").build()
        val mutation = ObjectType.Builder("Mutation").build()
    }
}
