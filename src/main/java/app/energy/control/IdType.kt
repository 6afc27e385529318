/*
 * Maps the GraphQL ID scalar to kotlin.String; type returns the same instance.
 */
package app.energy.control

import com.apollographql.apollo.api.CustomScalarType

class IdType {
  companion object {
      val type: CustomScalarType get() = idType
    val idType = CustomScalarType("ID", "kotlin.String")
  }
}
