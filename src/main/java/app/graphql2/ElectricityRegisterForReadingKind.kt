/*
 * Supplies the ElectricityRegisterForReadingType object descriptor and a definition for an
 * argument named first.
 */
package app.graphql2

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class ElectricityRegisterForReadingKind {
    public companion object {
        /**
         * This argument definition holds only its name, first, with no default value set.
         */
        public val first: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()
        public val type: ObjectType = ObjectType.Builder("ElectricityRegisterForReadingType").build()
    }
}
