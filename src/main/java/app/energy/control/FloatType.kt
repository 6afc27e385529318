/*
 * Maps the GraphQL Float scalar to kotlin.Double; type returns the same instance.
 */
package app.energy.control

import com.apollographql.apollo.api.CustomScalarType

class FloatType {
  companion object {
      val type: CustomScalarType get() = floatType
    val floatType = CustomScalarType("Float", "kotlin.Double")
  }
}
