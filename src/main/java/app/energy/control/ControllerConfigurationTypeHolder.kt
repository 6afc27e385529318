/*
 * Exposes one Apollo object type named "ControllerConfiguration", built once without key fields or
 * interfaces.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class ControllerConfigurationTypeHolder {
  companion object {
    val controllerConfigurationType: ObjectType = ObjectType.Builder("ControllerConfiguration").build()
  }
}
