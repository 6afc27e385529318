/*
 * Maps the GraphQL Boolean scalar to kotlin.Boolean, named by its qualified string.
 */
package app.energy

import com.apollographql.apollo.api.CustomScalarType


public class BooleanScalar {
    public companion object {
        public val booleanScalar: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
