/*
 * Holds the schema description of the "MeasurementsMetadataOutput" object type, built without
 * interfaces.
 */
package app.schema4

import com.apollographql.apollo.api.ObjectType


public class MeasurementsMetadataOutputType private constructor() {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("MeasurementsMetadataOutput").build()
  }
}
