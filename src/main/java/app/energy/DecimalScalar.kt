/*
 * Maps the GraphQL Decimal scalar to kotlin.Double, the same target FloatScalar uses.
 */
package app.energy

import com.apollographql.apollo.api.CustomScalarType


public class DecimalScalar {
    public companion object {
        public val decimalScalar: CustomScalarType = CustomScalarType("Decimal", "kotlin.Double")
    }
}
