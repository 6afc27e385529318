/*
 * Holds the descriptor for the GraphQL interface type named Node.
 */
package app.energy.control

import com.apollographql.apollo.api.InterfaceType

public class NodeType {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("Node").build()
  }
}
