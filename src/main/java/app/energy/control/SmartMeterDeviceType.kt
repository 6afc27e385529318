/*
 * Declares SmartMeterDeviceType as a schema object keyed by deviceId rather than id.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType


class SmartMeterDeviceType {

  companion object {
    val smartMeterDeviceType: ObjectType = ObjectType.Builder(
        "SmartMeterDeviceType")
      .keyFields(listOf("deviceId"))
      .build()

  }
}
