/*
 * Maps the GraphQL String scalar to kotlin.String; type returns the same instance.
 */
package app.energy.control

import com.apollographql.apollo.api.CustomScalarType

class StringType {
  companion object {
      val type: CustomScalarType get() = stringType
    val stringType = CustomScalarType("String", "kotlin.String")
  }
}
