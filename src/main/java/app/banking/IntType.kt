/*
 * Maps the schema scalar Int onto kotlin.Int.
 */
package app.banking

import com.apollographql.apollo.api.CustomScalarType

class IntType {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
