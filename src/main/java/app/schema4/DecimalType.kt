/*
 * Declares the "Decimal" custom scalar mapped to kotlin.Double. The private constructor leaves
 * only the companion's type in use.
 */
package app.schema4

import com.apollographql.apollo.api.CustomScalarType


public class DecimalType private constructor() {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Decimal", "kotlin.Double")
  }
}
