/*
 * Exposes one Apollo object type named "JoinZenvoLorEvent", built once with no key fields or
 * interfaces.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class JoinZenvoLorEventTypeHolder {
  companion object {
    /**
     * Object type for "JoinZenvoLorEvent"
     */
    val joinZenvoLorEventType: ObjectType =
        ObjectType.Builder("JoinZenvoLorEvent").build()
  }
}
