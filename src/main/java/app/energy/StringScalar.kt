/*
 * Maps the GraphQL String scalar to kotlin.String, as IdScalar also does.
 */
package app.energy

import com.apollographql.apollo.api.CustomScalarType


public class StringScalar {
    public companion object {
        public val stringScalar: CustomScalarType = CustomScalarType("String", "kotlin.String")
    }
}
