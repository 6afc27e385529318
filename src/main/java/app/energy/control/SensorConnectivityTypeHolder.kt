/*
 * Exposes one Apollo object type named "SensorConnectivity", built once with no key fields.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class SensorConnectivityTypeHolder {
  companion object {
    val sensorConnectivityType: ObjectType = ObjectType.Builder("SensorConnectivity").build()
  }
}
