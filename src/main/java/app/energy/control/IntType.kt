/*
 * Maps the GraphQL Int scalar to kotlin.Int; type returns the same instance.
 */
package app.energy.control

import com.apollographql.apollo.api.CustomScalarType

class IntType {
  companion object {
      val type: CustomScalarType get() = intType
    val intType = CustomScalarType("Int", "kotlin.Int")
  }
}
