/*
 * Declares the ADCSensorConfiguration GraphQL object type as one that implements the shared sensor
 * configuration interface.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class ADCSensorConfigurationType {
  companion object {
    val adcSensorConfiguration =
      ObjectType.Builder("ADCSensorConfiguration")
        .interfaces(listOf(SensorConfigurationInterfaceHolder.sensorConfigurationInterface))
        .build()
  }
}
