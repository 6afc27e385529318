/*
 * Declares the UnitRate GraphQL object type; type is a getter that returns it.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class UnitRateType {
  companion object {
      val type: ObjectType get() = unitRate
    val unitRate = ObjectType.Builder("UnitRate").build()
  }
}
