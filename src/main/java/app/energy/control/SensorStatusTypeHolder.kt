/*
 * Exposes one Apollo object type named "SensorStatus", built once with no key fields.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class SensorStatusTypeHolder {
  companion object {
    val sensorStatusType: ObjectType = ObjectType.Builder("SensorStatus").build()
  }
}
