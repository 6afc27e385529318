/*
 * Holds the descriptor for the GraphQL object type named ZoneDisplayNameUpdates.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

public class ZoneDisplayNameUpdatesType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ZoneDisplayNameUpdates").build()
  }
}
