/*
 * Declares the HalfHourlyTariff GraphQL object as one that implements the interface held in
 * TariffTypeSchema.schema.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class HalfHourlyTariffType {
  companion object {
    val halfHourlyTariff =
      ObjectType.Builder("HalfHourlyTariff")
        .interfaces(listOf(TariffTypeSchema.schema))
        .build()
  }
}
