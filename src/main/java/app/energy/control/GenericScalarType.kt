/*
 * Maps the GenericScalar GraphQL scalar to kotlin.Any, so its values carry no narrower Kotlin
 * type.
 */
package app.energy.control

import com.apollographql.apollo.api.CustomScalarType

class GenericScalarType {
  companion object {
    val genericScalar = CustomScalarType("GenericScalar", "kotlin.Any")
  }
}
