/*
 * Maps the GraphQL Boolean scalar to kotlin.Boolean; type returns the same instance.
 */
package app.energy.control

import com.apollographql.apollo.api.CustomScalarType

class BooleanType {
  companion object {
      val type: CustomScalarType get() = booleanType
    val booleanType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
