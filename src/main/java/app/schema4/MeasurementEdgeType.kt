/*
 * Describes the "MeasurementEdge" object type. Only the companion's type is used.
 */
package app.schema4

import com.apollographql.apollo.api.ObjectType


public class MeasurementEdgeType private constructor() {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("MeasurementEdge").build()
  }
}
