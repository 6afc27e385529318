/*
 * Holds the schema description of the "GasFiltersOutput" object type, which has no interfaces.
 */
package app.schema4

import com.apollographql.apollo.api.ObjectType


public class GasFiltersOutputType private constructor() {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("GasFiltersOutput").build()
  }
}
