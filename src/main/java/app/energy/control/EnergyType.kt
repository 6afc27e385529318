/*
 * Declares the schema object type named Energy, with no key fields or interfaces.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType


class EnergyType {

  companion object {
    val energyType: ObjectType = ObjectType.Builder(
        "Energy")
      .build()

  }
}
