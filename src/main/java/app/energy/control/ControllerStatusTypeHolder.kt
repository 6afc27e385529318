/*
 * Exposes one Apollo object type named "ControllerStatus", built once with no key fields.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class ControllerStatusTypeHolder {
  companion object {
    val controllerStatusType: ObjectType = ObjectType.Builder("ControllerStatus").build()
  }
}
