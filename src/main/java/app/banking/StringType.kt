/*
 * Maps the schema scalar String onto kotlin.String.
 */
package app.banking

import com.apollographql.apollo.api.CustomScalarType

class StringType {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
