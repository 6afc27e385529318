package app.schema4

import M4.ObjectType

public class EmbeddedElectricityFiltersOutputType private constructor() {
  public companion object {
    /**
     * Carries only the schema name EmbeddedElectricityFiltersOutput, with no fields or interfaces.
     */
    public val type: ObjectType = ObjectType.Builder("EmbeddedElectricityFiltersOutput").build()
  }
}
