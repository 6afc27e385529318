/*
 * Holds the compiled Mutation root type and a single argument definition named input.
 */
package app.graphql.types

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


@Suppress("UndocumentedPublicClass")
public class MutationSchema {
    public companion object {
        /** The "submitGasSelfReadingInput" argument of the generated selections. */
        public val submitGasSelfReadingInput: CompiledArgumentDefinition get() = inputField


        /**
         * Created once; the submitGasSelfReadingInput getter hands back this same instance on
         * every read.
         */
        public val inputField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

        public val mutationSchema: ObjectType = ObjectType.Builder("Mutation").build()
    }
}
