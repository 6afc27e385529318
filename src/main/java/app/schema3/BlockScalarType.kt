/*
 * Declares the GraphQL custom scalar BlockScalar, mapped to the Kotlin class kotlin.Any.
 */
package app.schema3

import com.apollographql.apollo.api.CustomScalarType


class BlockScalarType {

  companion object {
    val type = CustomScalarType("BlockScalar", "kotlin.Any")
  }
}
