/*
 * Holds the descriptor for the GraphQL object type ZoneInformation.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

public class ZoneInformationType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ZoneInformation").build()
  }
}
