/*
 * Flattens a property's smart device query result into one list of SmartMeterDevice values.
 * toDeviceList walks each network and toDeviceGroup maps that network's devices. For each device,
 * the device type enum and a meter point identifier are translated. Missing or null pieces at any
 * level give empty results or defaults rather than errors.
 */
package obrovel

import account.tariffcodes.GetSmartDevicesForPropertyQuery
import app.adapter3.SmartDeviceNetworks
import app.energy.control.Smets2DeviceType
import app.energy.meter.MeterPointId
import usage.SmartMeterDevice
import usage.SmartMeterType

object ResponseMappers {
    fun toErrorDetail(device: SmartDeviceNetworks.Device): MeterPointId? {
        // The import electricity meter takes precedence, so a device with both meters reports only
        // the electricity id, and a device with neither gives null.
        return when {
            device.importElectricityMeter != null -> MeterPointId(device.importElectricityMeter!!.id)
            device.gasMeter != null -> MeterPointId(device.gasMeter!!.id)
            else -> null
        }
    }

    fun toDeviceType(type: Smets2DeviceType?): SmartMeterType {
        return when (type) {
            Smets2DeviceType.ESME -> SmartMeterType.ESME
            Smets2DeviceType.GSME -> SmartMeterType.GSME
            Smets2DeviceType.GPF -> SmartMeterType.GPF
            Smets2DeviceType.CHF -> SmartMeterType.CHF
            Smets2DeviceType.HCALCS -> SmartMeterType.HCALCS
            Smets2DeviceType.PPMID -> SmartMeterType.PPMID
            Smets2DeviceType.IHD -> SmartMeterType.IHD
            Smets2DeviceType.CAD -> SmartMeterType.CAD
            Smets2DeviceType.IHD_OR_CAD -> SmartMeterType.IHD_OR_CAD
            else -> {
                SmartMeterType.UNKNOWN
            }
        }
    }

    fun toDeviceList(
        data: GetSmartDevicesForPropertyQuery.SmartDevicesData
    ): List<SmartMeterDevice> {
        val networks = data.property
            ?.smartDeviceNetworks
            ?.networks
            ?: return emptyList()

        return buildList {
            for (network in networks) {
                // A null network entry adds nothing, so it is skipped rather than failing the
                // whole list.
                addAll(network?.let { toDeviceGroup(it) } ?: emptyList())
            }
        }
    }

    fun toDeviceGroup(network: SmartDeviceNetworks.Network): List<SmartMeterDevice> {
        return network.devices?.filterNotNull()?.map { device ->
            SmartMeterDevice(
                id = device.deviceId,
                type = toDeviceType(device.type),
                smartMeterIdentifier = toErrorDetail(device),
                model = device.model
            )
        } ?: emptyList()
    }
}
