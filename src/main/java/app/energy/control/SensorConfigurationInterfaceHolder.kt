/*
 * Builds the interface type "SensorConfigurationInterface" with no key fields;
 * ZigbeeSensorConfiguration lists it among the interfaces it implements.
 */
package app.energy.control

import com.apollographql.apollo.api.InterfaceType

class SensorConfigurationInterfaceHolder {
  companion object {
    /**
     * Interface type for "SensorConfigurationInterface"
     */
    val sensorConfigurationInterface: InterfaceType =
        InterfaceType.Builder("SensorConfigurationInterface").build()
  }
}
