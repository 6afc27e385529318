/*
 * Maps the GraphQL Decimal scalar onto the class name kotlin.Double.
 */
package app.schema2

import com.apollographql.apollo.api.CustomScalarType


class DecimalScalar {
  companion object {
    val definition = CustomScalarType("Decimal", "kotlin.Double")
  }
}
