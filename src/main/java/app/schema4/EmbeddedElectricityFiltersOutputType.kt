/*
 * Holds the schema description of the "EmbeddedElectricityFiltersOutput" object type, built with
 * no interfaces.
 */
package app.schema4

import com.apollographql.apollo.api.ObjectType


public class EmbeddedElectricityFiltersOutputType private constructor() {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("EmbeddedElectricityFiltersOutput").build()
  }
}
