/*
 * Converts GraphQL device and alert query results into domain models. toAlerts flattens each
 * device's alerts into one list tagged with the device id. toDevices picks a model class per
 * device type and provider and drops the types it does not model. Private helpers derive an
 * electric vehicle's read-only brand from its provider and make, and a live flag from the
 * lifecycle status.
 */
package app.fentania.networkservice

import app.device.flex.FlexDaikinHeatPump
import app.device.flex.FlexHeatPump
import app.devices.flex.FlexElectricVehicle
import app.devices2.Device
import app.energy2.KrakenFlexDeviceType
import app.energy2.ProviderChoice
import app.energy2.FentaNiaDeviceLifecycleStatus
import app.flex.graphql.GetFentaNiaDeviceAlertsQuery
import app.flex.graphql.GetFentaNiaDevicesQuery
import app.elrario.ElraRio
import welbenia.WelbeNia
import app.tormevik.model.AppDeepLink
import app.tormevik.model.Polestar
import app.tormevik.model.Renault
import app.tormevik.model.FentaNiaDeviceAlert
import app.tormevik.model.FentaNiaDeviceId
import app.thermostat.FlexThermostat

/**
 * Alerts missing a message or publish time are filtered out first, so the !! below cannot throw.
 * Output order follows devices, then each device's alerts. A null devices list or null alerts
 * contribute nothing.
 */
fun GetFentaNiaDeviceAlertsQuery.Data.toAlerts(): List<FentaNiaDeviceAlert> {
    return buildList {
        // map is used only for the addAll side effect; the list it returns is discarded.
        devices?.map { device ->
            addAll(
                (device.alerts ?: emptyList())
                    .filter { it.message != null && it.publishedAt != null }
                    .map { alert ->
                        FentaNiaDeviceAlert(
                            deviceId = FentaNiaDeviceId(device.id),
                            message = alert.message!!,
                            publishedAt = alert.publishedAt!!
                        )
                    }
            )
        }
    }
}

/**
 * A null devices list gives an empty list, and mapNotNull drops every branch that yields null.
 */
fun GetFentaNiaDevicesQuery.Data.toDevices(): List<Device> {
    return this.devices?.mapNotNull { match ->
        when (match.deviceType) {
            // Storage heaters and unknown types produce no Device.
            KrakenFlexDeviceType.STORAGE_HEATERS -> null
            KrakenFlexDeviceType.UNKNOWN__ -> null
            KrakenFlexDeviceType.THERMOSTATS -> FlexThermostat(
                id = match.id,
                name = match.name,
                propertyId = match.propertyId,
                isLive = match.status.isLive,
            )
            // Daikin heat pumps get a model without propertyId, Octopus Energy heat pumps are
            // dropped, and any other provider falls back to FlexHeatPump.
            KrakenFlexDeviceType.HEAT_PUMPS -> when (match.provider) {
                ProviderChoice.DAIKIN -> FlexDaikinHeatPump(
                    id = match.id,
                    name = match.name,
                    isLive = match.status.isLive,
                )
                ProviderChoice.OCTOPUS_ENERGY -> null
                else -> FlexHeatPump(
                    id = match.id,
                    name = match.name,
                    propertyId = match.propertyId,
                    isLive = match.status.isLive,
                )
            }
            // hasManualDisconnect is true only for inverters whose provider is TESLA.
            KrakenFlexDeviceType.INVERTERS -> WelbeNia(
                id = match.id,
                name = match.name,
                propertyId = match.propertyId,
                isLive = match.status.isLive,
                hasManualDisconnect = match.provider == ProviderChoice.TESLA
            )
            // readOnlyDevice comes from brandOf and is null unless the provider is OHME, or JEDLIX
            // with a recognised make.
            KrakenFlexDeviceType.ELECTRIC_VEHICLES -> FlexElectricVehicle(
                id = match.id,
                name = match.name,
                propertyId = match.propertyId,
                readOnlyDevice = match.brandOf(),
                isLive = match.status.isLive,
            )
            KrakenFlexDeviceType.BATTERIES -> ElraRio(
                id = match.id,
                name = match.name,
                propertyId = match.propertyId,
                isLive = match.status.isLive,
            )
        }
    } ?: emptyList()
}

private fun GetFentaNiaDevicesQuery.Device.brandOf() = provider.toBrandOrNull(makeOf())

/**
 * Example: JEDLIX with make "RENAULT" lowercases to "renault" and yields Renault. JEDLIX with make
 * "Tesla" or a null make yields null. OHME ignores the make entirely.
 */
private fun ProviderChoice.toBrandOrNull(make: String?): AppDeepLink? {
    return when (this) {
        ProviderChoice.OHME -> AppDeepLink.OhmeReadOnlyDevice
        ProviderChoice.JEDLIX -> when (make?.lowercase()) {
            "renault" -> Renault
            "polestar" -> Polestar
            else -> null
        }
        else -> null
    }
}

/**
 * Null when the device is not a FentaNiaVehicle, which leaves Jedlix devices with no brand.
 */
private fun GetFentaNiaDevicesQuery.Device.makeOf() = onFentaNiaVehicle?.make

/**
 * Any status other than LIVE counts as not live.
 */
private val GetFentaNiaDevicesQuery.Status.isLive: Boolean
    get() = current == FentaNiaDeviceLifecycleStatus.LIVE
