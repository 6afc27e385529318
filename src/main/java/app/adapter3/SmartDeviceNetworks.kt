/*
 * Holds the typed fragment result as a tree: networks contain devices, and each device may carry
 * an import electricity meter and a gas meter, each with its own meter point. The adapters fill
 * these classes, and a field they require is a non-null property here.
 */
package app.adapter3

import app.energy.control.Smets2DeviceType
import com.apollographql.apollo.api.Fragment

/**
 * The networks list, and the devices list inside each network, may be null and may also contain
 * null entries.
 */
data class SmartDeviceNetworks(
    val networks: List<Network?>?,
    val id: String?,
    val __typename: String
) : Fragment.Data {
    data class Network(
        val devices: List<Device?>?,
        val id: String,
        val __typename: String
    )

    data class Device(
        val deviceId: String,
        val model: String,
        val type: Smets2DeviceType?,
        val importElectricityMeter: ImportElectricityMeter?,
        val gasMeter: GasMeter?,
        val __typename: String
    )

    data class ImportElectricityMeter(
        val id: String,
        val serialNumber: String,
        val meterPoint: MeterPoint,
        val __typename: String
    )

    data class GasMeter(
        val id: String,
        val serialNumber: String,
        val meterPoint: MeterPoint1,
        val __typename: String
    )

    /**
     * This is the gas meter point; mprn may be null, unlike mpan in MeterPoint.
     */
    data class MeterPoint1(
        val mprn: String?,
        val id: String,
        val __typename: String
    )

    data class MeterPoint(
        val mpan: String,
        val id: String,
        val __typename: String
    )
}
