/*
 * Declares the EnergySupplyRate object type, along with a separately built definition for its
 * first argument.
 */
package app.schema2

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


class EnergySupplyRate {
  companion object {
    val firstField = CompiledArgumentDefinition.Builder("first").build()

    val definition = ObjectType.Builder("EnergySupplyRate")
        .build()
  }
}
