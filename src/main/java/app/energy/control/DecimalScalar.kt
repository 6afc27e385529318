/*
 * Maps the GraphQL scalar Decimal to the Kotlin type kotlin.Double by name.
 */
package app.energy.control

import com.apollographql.apollo.api.CustomScalarType

public class DecimalScalar {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Decimal", "kotlin.Double")
  }
}
