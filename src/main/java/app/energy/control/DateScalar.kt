/*
 * Maps the GraphQL scalar Date to the Kotlin class kotlinx.datetime.LocalDate by name.
 */
package app.energy.control

import com.apollographql.apollo.api.CustomScalarType

public class DateScalar {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Date", "kotlinx.datetime.LocalDate")
  }
}
