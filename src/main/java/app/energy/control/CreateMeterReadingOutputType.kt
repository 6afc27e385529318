/*
 * Holds the GraphQL object type descriptor named CreateMeterReadingOutputType, built once.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

public class CreateMeterReadingOutputType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("CreateMeterReadingOutputType").build()
  }
}
