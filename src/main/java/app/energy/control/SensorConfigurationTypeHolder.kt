/*
 * Defines the union "SensorConfiguration" from two member types,
 * ADCSensorConfigurationType.adcSensorConfiguration and the Zigbee sensor configuration type; both
 * are read from their holders when this companion initializes.
 */
package app.energy.control

import com.apollographql.apollo.api.UnionType

class SensorConfigurationTypeHolder {
  companion object {
    /**
     * Union type for SensorConfiguration
     */
    val sensorConfigurationType: UnionType = UnionType("SensorConfiguration",
        ADCSensorConfigurationType.adcSensorConfiguration,
        ZigbeeSensorConfigurationTypeHolder.zigbeeSensorConfigurationType)
  }
}
