/*
 * Maps the GraphQL Float scalar to kotlin.Double, the same target DecimalScalar uses.
 */
package app.energy

import com.apollographql.apollo.api.CustomScalarType


public class FloatScalar {
    public companion object {
        public val floatScalar: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
    }
}
