/*
 * Holds schema descriptors for the Mutation root type and for an argument definition named input.
 */
package app.schema2

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


class MutationTypes {
    companion object {
        /**
         * This getter reads mutationType on each access, so it returns the same instance even
         * though mutationType is declared later in the companion.
         */
        val type: ObjectType get() = mutationType
        val inputType = CompiledArgumentDefinition.Builder("input").build()
        val mutationType: ObjectType = ObjectType.Builder("Mutation").build()
    }
}
