/*
 * Declares the JSONString custom scalar, mapped to kotlin.Any on the Kotlin side.
 */
package app.banking

import com.apollographql.apollo.api.CustomScalarType

class JsonStringType {
    companion object {
        val type: CustomScalarType = CustomScalarType("JSONString", "kotlin.Any")
    }
}
