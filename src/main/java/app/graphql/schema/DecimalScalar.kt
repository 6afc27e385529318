/*
 * Declares the GraphQL Decimal scalar as mapped to kotlin.Double, so decimal values are typed as
 * doubles.
 */
package app.graphql.schema

import com.apollographql.apollo.api.CustomScalarType

@Suppress("ClassName")
public class DecimalScalar {
    public companion object {
        public val type: CustomScalarType = CustomScalarType("Decimal", "kotlin.Double")
    }
}
