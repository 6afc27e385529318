/*
 * Describes "MeasurementInterface" as an interface type, built with InterfaceType rather than
 * ObjectType.
 */
package app.schema4

import com.apollographql.apollo.api.InterfaceType


public class MeasurementInterfaceType private constructor() {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("MeasurementInterface").build()
  }
}
