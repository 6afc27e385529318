/*
 * Declares the GraphQL scalar String, mapped to the Kotlin class kotlin.String.
 */
package app.schema3

import com.apollographql.apollo.api.CustomScalarType


class StringScalarType {

  companion object {
    val type = CustomScalarType("String", "kotlin.String")
  }
}
