/*
 * Builds the DeauthenticateFlexDevice object type once, held in the companion object.
 */
package app.energy2

import com.apollographql.apollo.api.ObjectType

class DeauthenticateFlexDeviceOperation {
  companion object {
    val operation: ObjectType = ObjectType.Builder("DeauthenticateFlexDevice").build()
  }
}
