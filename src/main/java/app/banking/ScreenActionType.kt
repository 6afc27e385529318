/*
 * Holds the ScreenActionType object descriptor, declared to implement ActionInterfaceType and
 * IdentifiableInterfaceType.
 */
package app.banking

import com.apollographql.apollo.api.ObjectType

class ScreenActionType {
  companion object {
    val type: ObjectType = ObjectType.Builder("ScreenActionType")
      .interfaces(listOf(ActionInterfaceType.type, IdentifiableInterfaceType.type))
      .build()
  }
}
