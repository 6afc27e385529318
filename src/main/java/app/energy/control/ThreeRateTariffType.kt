/*
 * Declares the ThreeRateTariff GraphQL object as one that implements the interface held in
 * TariffTypeSchema.schema.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class ThreeRateTariffType {
  companion object {
    val threeRateTariff =
      ObjectType.Builder("ThreeRateTariff")
        .interfaces(listOf(TariffTypeSchema.schema))
        .build()
  }
}
