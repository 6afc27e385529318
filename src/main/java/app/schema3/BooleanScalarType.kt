/*
 * Declares the GraphQL scalar Boolean, mapped to the Kotlin class kotlin.Boolean.
 */
package app.schema3

import com.apollographql.apollo.api.CustomScalarType


class BooleanScalarType {

  companion object {
    val type = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
