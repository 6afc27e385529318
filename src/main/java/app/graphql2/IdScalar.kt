/*
 * Maps the GraphQL ID scalar to kotlin.String, the same class name StringScalar uses.
 */
package app.graphql2

import com.apollographql.apollo.api.CustomScalarType

public class IdScalar {
    public companion object {
        public val type: CustomScalarType = CustomScalarType(
            "ID", "kotlin.String",
        )
    }
}
