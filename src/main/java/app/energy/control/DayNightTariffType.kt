/*
 * Describes the GraphQL object type DayNightTariff, listing TariffTypeSchema.schema as its
 * implemented interface.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

public class DayNightTariffType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("DayNightTariff").interfaces(listOf(TariffTypeSchema.schema)).build()
  }
}
