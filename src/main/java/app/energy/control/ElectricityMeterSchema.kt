/*
 * Describes the ElectricityMeterType schema object and the argument definitions startAt, grouping,
 * timezone, before, last and first. The type is keyed by id and implements the meter and
 * Transaction interfaces. Reaching those interface holders makes their companions initialise when
 * this companion does. Five consumption-prefixed getters give second names to the plain argument
 * definitions.
 */
package app.energy.control

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


class ElectricityMeterSchema {

  companion object {
      /**
       * Custom getters read the backing field on each access, so placing them above the fields
       * they return never reads an uninitialised value.
       */
      val consumptionBefore: CompiledArgumentDefinition get() = before
      val consumptionGrouping: CompiledArgumentDefinition get() = grouping
      val consumptionLast: CompiledArgumentDefinition get() = last
      val consumptionStartAt: CompiledArgumentDefinition get() = startAt
      val consumptionTimezone: CompiledArgumentDefinition get() = timezone
      val type: ObjectType get() = electricityMeterType
    /**
     * Normalized cache entries for this type are identified by its id field.
     */
    val electricityMeterType: ObjectType = ObjectType.Builder("ElectricityMeterType")
      .keyFields(listOf("id"))
      .interfaces(listOf(MeterInterfaceHolder.meterInterface, Transaction.transaction))
      .build()

    val startAt: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("startAt")
      .build()

    val grouping: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("grouping")
      .build()

    val timezone: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("timezone")
      .build()

    val before: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("before")
      .build()

    val last: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("last")
      .build()

    /**
     * first has no consumption-prefixed alias.
     */
    val first: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first")
      .build()

  }
}
