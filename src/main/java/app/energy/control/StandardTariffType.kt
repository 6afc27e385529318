/*
 * Declares the StandardTariff schema object, implementing the tariff interface held by
 * TariffTypeSchema.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType


class StandardTariffType {

  companion object {
    val standardTariffType: ObjectType = ObjectType.Builder(
        "StandardTariff")
      .interfaces(listOf(TariffTypeSchema.Companion.schema))
      .build()
  }
}
