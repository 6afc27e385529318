package app.query3

import M4.t
import M4.v_2
import M4.z_2
import app.energy.control.ElectricityMeterPointType
import app.energy.control.ElectricityMeterSchema
import app.energy.control.GasMeterPointFilters
import app.energy.control.GasMeterTypeQueries
import app.energy.control.IdType
import app.energy.control.Smets2DeviceType
import app.energy.control.SmartMeterDeviceNetworkType
import app.energy.control.SmartMeterDeviceType
import app.energy.control.StringType

/**
 * Nesting runs networks, smartDevices, device, electricity or gas meter, meter point; the lists
 * are declared bottom-up because Kotlin runs initializers in source order.
 */
object SmartDeviceNetworksSelections {
    private val mpanSelections: List<z_2> = listOf(
        t.a_2("mpan", v_2.b(StringType.stringType)).c(),
        t.a_2("id", v_2.b(IdType.idType)).c(),
        t.a_2("__typename", v_2.b(StringType.stringType)).c()
    )
    
    /**
     * A slimmer meter list than ElectricityMeterSelections, with only id, serial number and meter
     * point.
     */
    private val electricityMeterSelections: List<z_2> = listOf(
        t.a_2("id", v_2.b(IdType.idType)).c(),
        t.a_2("serialNumber", v_2.b(StringType.stringType)).c(),
        t.a_2("meterPoint", v_2.b(ElectricityMeterPointType.definition)).e(mpanSelections).c(),
        t.a_2("__typename", v_2.b(StringType.stringType)).c()
    )
    
    private val mprnSelections: List<z_2> = listOf(
        t.a_2("mprn", StringType.stringType).c(),
        t.a_2("id", v_2.b(IdType.idType)).c(),
        t.a_2("__typename", v_2.b(StringType.stringType)).c()
    )
    
    /**
     * Gas twin of electricityMeterSelections, with mprn in place of mpan.
     */
    private val gasMeterSelections: List<z_2> = listOf(
        t.a_2("id", v_2.b(IdType.idType)).c(),
        t.a_2("serialNumber", v_2.b(StringType.stringType)).c(),
        t.a_2("meterPoint", v_2.b(GasMeterPointFilters.schema)).e(mprnSelections).c(),
        t.a_2("__typename", v_2.b(StringType.stringType)).c()
    )
    
    /**
     * Each device carries both an importElectricityMeter and a gasMeter field, plus its model and
     * type.
     */
    private val deviceSelections: List<z_2> = listOf(
        t.a_2("deviceId", v_2.b(StringType.stringType)).c(),
        t.a_2("model", v_2.b(StringType.stringType)).c(),
        t.a_2("type", Smets2DeviceType.enumType).c(),
        t.a_2("importElectricityMeter", ElectricityMeterSchema.electricityMeterType).e(electricityMeterSelections).c(),
        t.a_2("gasMeter", GasMeterTypeQueries.schema).e(gasMeterSelections).c(),
        t.a_2("__typename", v_2.b(StringType.stringType)).c()
    )
    
    private val smartDevicesSelections: List<z_2> = listOf(
        t.a_2("smartDevices", v_2.a(SmartMeterDeviceType.smartMeterDeviceType)).a("devices").e(deviceSelections).c(),
        t.a_2("id", v_2.b(IdType.idType)).c(),
        t.a_2("__typename", v_2.b(StringType.stringType)).c()
    )
    
    /**
     * The top-level id uses StringType, not IdType as the nested ids do.
     */
    val selections: List<z_2> = listOf(
        t.a_2("smartDeviceNetworks", v_2.a(SmartMeterDeviceNetworkType.definition)).a("networks").e(smartDevicesSelections).c(),
        t.a_2("id", StringType.stringType).c(),
        t.a_2("__typename", v_2.b(StringType.stringType)).c()
    )
}
