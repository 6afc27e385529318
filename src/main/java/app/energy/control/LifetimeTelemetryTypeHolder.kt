/*
 * Exposes one Apollo object type named "LifetimeTelemetry", built once with no key fields.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class LifetimeTelemetryTypeHolder {
  companion object {
    val lifetimeTelemetryType: ObjectType = ObjectType.Builder("LifetimeTelemetry").build()
  }
}
