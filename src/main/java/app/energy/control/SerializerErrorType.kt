/*
 * Holds the descriptor for the GraphQL object type SerializerErrorType.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

public class SerializerErrorType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("SerializerErrorType").build()
  }
}
