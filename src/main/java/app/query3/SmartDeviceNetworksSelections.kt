/*
 * Builds the selection set for an account's smart device networks. Each network lists its devices,
 * and each device links to an import electricity meter with its mpan and to a gas meter with its
 * mprn. Lists are nested from the meter point outwards up to the networks field. Aliases rename
 * smartDeviceNetworks to networks and smartDevices to devices in the response. Every object level
 * requests __typename.
 */
package app.query3

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.energy.control.ElectricityMeterPointType
import app.energy.control.ElectricityMeterSchema
import app.energy.control.GasMeterPointFilters
import app.energy.control.GasMeterTypeQueries
import app.energy.control.IdType
import app.energy.control.Smets2DeviceType
import app.energy.control.SmartMeterDeviceNetworkType
import app.energy.control.SmartMeterDeviceType
import app.energy.control.StringType

object SmartDeviceNetworksSelections {
    /**
     * A getter, not a stored value, so selections is read at call time. Because this line comes
     * before selections, a plain initialiser would capture null.
     */
    val root: List<CompiledSelection> get() = selections
    private val mpanSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("mpan", StringType.stringType.notNull()).build(),
        CompiledField.Builder("id", IdType.idType.notNull()).build(),
        CompiledField.Builder("__typename", StringType.stringType.notNull()).build()
    )
    
    /**
     * The meter's meterPoint is non-null, so an import meter without one fails to parse.
     */
    private val electricityMeterSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdType.idType.notNull()).build(),
        CompiledField.Builder("serialNumber", StringType.stringType.notNull()).build(),
        CompiledField.Builder("meterPoint", ElectricityMeterPointType.definition.notNull()).selections(mpanSelections).build(),
        CompiledField.Builder("__typename", StringType.stringType.notNull()).build()
    )
    
    /**
     * mprn may be null, but the meter point's id and __typename are required.
     */
    private val mprnSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("mprn", StringType.stringType).build(),
        CompiledField.Builder("id", IdType.idType.notNull()).build(),
        CompiledField.Builder("__typename", StringType.stringType.notNull()).build()
    )
    
    private val gasMeterSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdType.idType.notNull()).build(),
        CompiledField.Builder("serialNumber", StringType.stringType.notNull()).build(),
        CompiledField.Builder("meterPoint", GasMeterPointFilters.schema.notNull()).selections(mprnSelections).build(),
        CompiledField.Builder("__typename", StringType.stringType.notNull()).build()
    )
    
    /**
     * deviceId and model are required, while type, importElectricityMeter and gasMeter are
     * nullable. A device linked to only one kind of meter therefore parses with the other field
     * null.
     */
    private val deviceSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("deviceId", StringType.stringType.notNull()).build(),
        CompiledField.Builder("model", StringType.stringType.notNull()).build(),
        CompiledField.Builder("type", Smets2DeviceType.enumType).build(),
        CompiledField.Builder("importElectricityMeter", ElectricityMeterSchema.electricityMeterType).selections(electricityMeterSelections).build(),
        CompiledField.Builder("gasMeter", GasMeterTypeQueries.schema).selections(gasMeterSelections).build(),
        CompiledField.Builder("__typename", StringType.stringType.notNull()).build()
    )
    
    /**
     * The devices of a network are read under the alias devices. The list and each entry in it may
     * be null.
     */
    private val smartDevicesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("smartDevices", SmartMeterDeviceType.smartMeterDeviceType.list()).alias("devices").selections(deviceSelections).build(),
        CompiledField.Builder("id", IdType.idType.notNull()).build(),
        CompiledField.Builder("__typename", StringType.stringType.notNull()).build()
    )
    
    /**
     * The top-level id is a nullable string here, while every nested id uses the required ID type.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("smartDeviceNetworks", SmartMeterDeviceNetworkType.definition.list()).alias("networks").selections(smartDevicesSelections).build(),
        CompiledField.Builder("id", StringType.stringType).build(),
        CompiledField.Builder("__typename", StringType.stringType.notNull()).build()
    )
}
