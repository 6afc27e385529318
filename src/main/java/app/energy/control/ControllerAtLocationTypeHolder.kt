/*
 * Exposes one Apollo object type named "ControllerAtLocation", built once without key fields or
 * interfaces.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class ControllerAtLocationTypeHolder {
  companion object {
    val controllerAtLocationType: ObjectType = ObjectType.Builder("ControllerAtLocation").build()
  }
}
