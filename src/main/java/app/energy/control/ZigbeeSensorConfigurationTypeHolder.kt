/*
 * Builds the object type "ZigbeeSensorConfiguration", keyed on "id" and declared to implement
 * SensorConfigurationInterface; SensorConfigurationTypeHolder also lists this same instance as one
 * member of the SensorConfiguration union.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class ZigbeeSensorConfigurationTypeHolder {
  companion object {
    /**
     * Object type for "ZigbeeSensorConfiguration"
     */
    val zigbeeSensorConfigurationType: ObjectType =
        ObjectType.Builder("ZigbeeSensorConfiguration")
            .keyFields(listOf("id"))
            .interfaces(listOf(SensorConfigurationInterfaceHolder.sensorConfigurationInterface))
            .build()
  }
}
