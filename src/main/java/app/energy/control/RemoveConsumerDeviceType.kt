/*
 * Declares the RemoveConsumerDevice GraphQL object type with no key fields or interfaces.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class RemoveConsumerDeviceType {
  companion object {
    val removeConsumerDevice = ObjectType.Builder("RemoveConsumerDevice").build()
  }
}
