/*
 * Exposes one Apollo object type named "Controller", built once with no key fields.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class ControllerTypeHolder {
  companion object {
    val controllerType: ObjectType = ObjectType.Builder("Controller").build()
  }
}
