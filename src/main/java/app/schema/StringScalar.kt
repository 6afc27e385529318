/*
 * Maps the schema scalar String to the Kotlin class name kotlin.String.
 */
package app.schema

import com.apollographql.apollo.api.CustomScalarType

class StringScalar {
    companion object {
        val stringScalarType: CustomScalarType =
            CustomScalarType("String", "kotlin.String")
    }
}
