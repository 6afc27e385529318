/*
 * Maps the schema scalar ID to the Kotlin class name kotlin.String.
 */
package app.schema

import com.apollographql.apollo.api.CustomScalarType

class IdScalar {
    companion object {
        val idScalarType: CustomScalarType =
            CustomScalarType("ID", "kotlin.String")
    }
}
