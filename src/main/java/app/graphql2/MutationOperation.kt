package app.graphql2

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Mutation {
    companion object {
        /**
         * These four values share the name "input" but are separate instances.
         */
        val firstInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val secondInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val thirdInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()
        val fourthInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

        val type: ObjectType =
            ObjectType.Builder("Mutation").build()
    }
}
