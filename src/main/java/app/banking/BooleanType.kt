/*
 * Maps the schema scalar Boolean onto kotlin.Boolean.
 */
package app.banking

import com.apollographql.apollo.api.CustomScalarType

class BooleanType {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
