/*
 * Maps the GraphQL ID scalar to kotlin.String, so ids are carried as text.
 */
package schema

import com.apollographql.apollo.api.CustomScalarType


internal class IdSchema {
    companion object {
        val type: CustomScalarType get() = idType
        val idType = CustomScalarType(
            "ID",
            "kotlin.String",
        )
    }
}
