package app.energy.control

import com.apollographql.apollo.api.ObjectType

/**
 * Built once, on first access to the companion, and shared by every reader.
 */
class ZenvoLorEventTypeDefinition {
  companion object {
    val definition = ObjectType.Builder("ZenvoLorEventType").build()
  }
}
