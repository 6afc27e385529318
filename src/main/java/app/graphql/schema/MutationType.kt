/*
 * Declares the root Mutation object type and a single argument definition named input.
 */
package app.graphql.schema

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName", "unused")
public class MutationType {
    public companion object {
        /**
         * Holds only the name input. No type or default is set on the builder.
         */
        public val inputArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(
                "input",
            ).build()
        public val type: ObjectType = ObjectType.Builder("Mutation").build()
    }
}
