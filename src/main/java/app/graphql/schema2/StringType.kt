/*
 * Declares the "String" scalar as an Apollo custom scalar mapped to kotlin.String.
 */
package app.graphql.schema2

import com.apollographql.apollo.api.CustomScalarType

// Scalar

class StringType {
    companion object {
        val type = CustomScalarType(
            name = "String",
            className = "kotlin.String",
        )
    }
}
