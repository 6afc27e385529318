/*
 * Maps the GraphQL ID scalar to kotlin.String, so identifiers are handled as strings.
 */
package app.graphql.schema

import com.apollographql.apollo.api.CustomScalarType

@Suppress("ClassName")
public class IdScalar {
    public companion object {
        public val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
    }
}
