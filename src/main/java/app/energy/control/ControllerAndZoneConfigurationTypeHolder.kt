/*
 * Builds the Apollo schema object type "ControllerAndZoneConfiguration" once, with no key fields
 * or interfaces, and exposes it statically.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class ControllerAndZoneConfigurationTypeHolder {
  companion object {
    val controllerAndZoneConfigurationType: ObjectType =
        ObjectType.Builder("ControllerAndZoneConfiguration").build()
  }
}
