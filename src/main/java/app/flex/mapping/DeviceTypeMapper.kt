package app.flex.mapping

import app.energy2.KrakenFlexDeviceType
import app.flex.graphql.GetFentaNiaEligibleDeviceTypesQuery
import app.tormevik.model.FentaNiaDeviceType

/*
 * Maps the raw GraphQL [GetFentaNiaEligibleDeviceTypesQuery.Data] to the domain model.
 *
 * Contains logic, that requires mapping the GraphQl model to the app's domain model.
 */

/**
 * Takes KrakenFlexDeviceType values and maps them to supported [FentaNiaDeviceType] values.
 */
internal fun GetFentaNiaEligibleDeviceTypesQuery.Data.toDeviceTypes() = eligibleDeviceTypes?.mapNotNull {
    when (it) {
        KrakenFlexDeviceType.BATTERIES -> FentaNiaDeviceType.Battery
        KrakenFlexDeviceType.ELECTRIC_VEHICLES -> FentaNiaDeviceType.ElectricVehicle
        KrakenFlexDeviceType.INVERTERS -> FentaNiaDeviceType.Inverter
        KrakenFlexDeviceType.HEAT_PUMPS -> FentaNiaDeviceType.HeatPump
        KrakenFlexDeviceType.THERMOSTATS -> FentaNiaDeviceType.Thermostat
        // Storage heaters, unknown server values and null entries become null, and mapNotNull
        // drops them. Repeated types collapse in the set, and a null list gives an empty set.
        KrakenFlexDeviceType.STORAGE_HEATERS, KrakenFlexDeviceType.UNKNOWN__, null -> null
    }
}?.toSet() ?: emptySet()
