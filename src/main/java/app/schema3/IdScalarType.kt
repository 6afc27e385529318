/*
 * Declares the GraphQL scalar ID, mapped to the Kotlin class kotlin.String.
 */
package app.schema3

import com.apollographql.apollo.api.CustomScalarType


class IdScalarType {

  companion object {
    val type = CustomScalarType("ID", "kotlin.String")
  }
}
