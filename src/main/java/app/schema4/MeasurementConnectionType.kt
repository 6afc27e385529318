/*
 * Describes the "MeasurementConnection" object type. The class cannot be instantiated.
 */
package app.schema4

import com.apollographql.apollo.api.ObjectType


public class MeasurementConnectionType private constructor() {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("MeasurementConnection").build()
  }
}
