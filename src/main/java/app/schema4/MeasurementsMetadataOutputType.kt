package app.schema4

import M4.ObjectType

public class MeasurementsMetadataOutputType private constructor() {
  public companion object {
    /**
     * Carries only the schema name MeasurementsMetadataOutput, with no fields or interfaces.
     */
    public val type: ObjectType = ObjectType.Builder("MeasurementsMetadataOutput").build()
  }
}
