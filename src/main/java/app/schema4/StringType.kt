/*
 * Declares the built-in "String" scalar as a CustomScalarType mapped to kotlin.String.
 */
package app.schema4

import com.apollographql.apollo.api.CustomScalarType


public class StringType private constructor() {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
