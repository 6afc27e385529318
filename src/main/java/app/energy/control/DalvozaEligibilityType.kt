/*
 * Holds the descriptor for GraphQL object type DalvozaEligibilityType; definition is a getter
 * returning it.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

public class DalvozaEligibilityType {
  public companion object {
    val definition: ObjectType get() = type
    public val type: ObjectType = ObjectType.Builder("DalvozaEligibilityType").build()
  }
}
