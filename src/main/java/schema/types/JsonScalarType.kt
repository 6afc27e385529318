/*
 * Declares custom scalar JsonScalar, mapped to Kotlin type kotlin.Any.
 */
package schema.types

import com.apollographql.apollo.api.CustomScalarType


class JsonScalarType {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      "JsonScalar",
      "kotlin.Any"
    )
  }
}
