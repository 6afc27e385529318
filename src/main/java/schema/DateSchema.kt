/*
 * Maps the GraphQL Date scalar to the Kotlin class name kotlinx.datetime.LocalDate for Apollo.
 */
package schema

import com.apollographql.apollo.api.CustomScalarType


internal class DateSchema {
    companion object {
        val type: CustomScalarType get() = dateType
        val dateType = CustomScalarType(
            "Date",
            "kotlinx.datetime.LocalDate",
        )
    }
}
