/*
 * Declares the SmartMeterTelemetryType schema object, which can also be reached through the schema
 * getter alias.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType


class SmartMeterTelemetryType {

  companion object {
    val schema: ObjectType get() = smartMeterTelemetryType
    val smartMeterTelemetryType: ObjectType = ObjectType.Builder(
        "SmartMeterTelemetryType")
      .build()

  }
}
