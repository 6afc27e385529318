/*
 * Maps the schema scalar Boolean to the Kotlin class name kotlin.Boolean.
 */
package app.schema

import com.apollographql.apollo.api.CustomScalarType

class BooleanScalar {
    companion object {
        val booleanScalarType: CustomScalarType =
            CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
