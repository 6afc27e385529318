/*
 * Maps the schema scalar ID onto kotlin.String, not a numeric type.
 */
package app.banking

import com.apollographql.apollo.api.CustomScalarType

class IdType {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
