/*
 * Maps the GraphQL Boolean scalar onto the class name kotlin.Boolean.
 */
package app.schema2

import com.apollographql.apollo.api.CustomScalarType


class BooleanScalar {
  companion object {
    val definition = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
