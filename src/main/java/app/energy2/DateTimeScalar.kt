/*
 * Maps the DateTime schema scalar to the class kotlin.time.Instant, by name.
 */
package app.energy2

import com.apollographql.apollo.api.CustomScalarType

class DateTimeScalar {
  companion object {
    val scalar: CustomScalarType = CustomScalarType("DateTime", "kotlin.time.Instant")
  }
}
