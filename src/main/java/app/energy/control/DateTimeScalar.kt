/*
 * Maps the GraphQL scalar DateTime to the Kotlin class kotlin.time.Instant by name.
 */
package app.energy.control

import com.apollographql.apollo.api.CustomScalarType

public class DateTimeScalar {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("DateTime", "kotlin.time.Instant")
  }
}
