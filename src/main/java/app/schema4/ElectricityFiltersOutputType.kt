package app.schema4

import M4.ObjectType

public class ElectricityFiltersOutputType private constructor() {
  public companion object {
    /**
     * Carries only the schema name ElectricityFiltersOutput, with no fields or interfaces.
     */
    public val type: ObjectType = ObjectType.Builder("ElectricityFiltersOutput").build()
  }
}
