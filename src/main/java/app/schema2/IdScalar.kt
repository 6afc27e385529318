/*
 * Maps the GraphQL ID scalar onto the class name kotlin.String.
 */
package app.schema2

import com.apollographql.apollo.api.CustomScalarType


class IdScalar {
  companion object {
    val definition = CustomScalarType("ID", "kotlin.String")
  }
}
