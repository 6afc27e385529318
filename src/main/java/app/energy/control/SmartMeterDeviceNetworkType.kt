/*
 * Declares the SmartMeterDeviceNetworkType schema object, keyed by id, and definition is a getter
 * alias for it.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType


class SmartMeterDeviceNetworkType {

  companion object {
    val definition: ObjectType get() = smartMeterDeviceNetworkType
    val smartMeterDeviceNetworkType: ObjectType = ObjectType.Builder(
        "SmartMeterDeviceNetworkType")
      .keyFields(listOf("id"))
      .build()

  }
}
