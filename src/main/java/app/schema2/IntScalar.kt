/*
 * Maps the GraphQL Int scalar onto the class name kotlin.Int.
 */
package app.schema2

import com.apollographql.apollo.api.CustomScalarType


class IntScalar {
  companion object {
    val definition: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
