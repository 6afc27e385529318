/*
 * Builds the SetClimateControlState object type once, shared through the companion.
 */
package app.energy2

import com.apollographql.apollo.api.ObjectType

class SetClimateControlStateOperation {
  companion object {
    val operation: ObjectType = ObjectType.Builder("SetClimateControlState").build()
  }
}
