/*
 * Maps the GraphQL String scalar onto the class name kotlin.String.
 */
package app.schema2

import com.apollographql.apollo.api.CustomScalarType


class StringScalar {
  companion object {
    val definition: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
