/*
 * Maps the GraphQL ID scalar onto kotlin.String as its Kotlin type.
 */
package app.energy

import com.apollographql.apollo.api.CustomScalarType


public class IdScalar {
    public companion object {
        public val idScalar: CustomScalarType = CustomScalarType("ID", "kotlin.String")
    }
}
