/*
 * Declares custom scalar String, mapped to Kotlin type kotlin.String.
 */
package schema.types

import com.apollographql.apollo.api.CustomScalarType


class StringType {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      "String",
      "kotlin.String"
    )
  }
}
