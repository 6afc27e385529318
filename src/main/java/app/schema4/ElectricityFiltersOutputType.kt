/*
 * Holds the schema description of the "ElectricityFiltersOutput" object type, which declares no
 * interfaces.
 */
package app.schema4

import com.apollographql.apollo.api.ObjectType


public class ElectricityFiltersOutputType private constructor() {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ElectricityFiltersOutput").build()
  }
}
