/*
 * Maps the GraphQL DateTime scalar onto the class name kotlin.time.Instant.
 */
package app.schema2

import com.apollographql.apollo.api.CustomScalarType


class DateTimeScalar {
  companion object {
    val definition = CustomScalarType("DateTime", "kotlin.time.Instant")
  }
}
