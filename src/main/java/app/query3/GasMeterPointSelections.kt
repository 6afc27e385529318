package app.query3

import M4.t
import M4.u_2
import M4.v_2
import M4.z_2
import app.energy.control.BooleanType
import app.energy.control.DateScalar
import app.energy.control.GasMeterPointFilters
import app.energy.control.IdType
import app.energy.control.SmartMeterDeviceType
import app.energy.control.StringType

/**
 * Gas twin of ElectricityMeterSelections: one smart meter field instead of import and export, and
 * no hasAndAllowsHhReadings.
 */
object GasMeterPointSelections {
    private val meterPointSelections: List<z_2> = listOf(
        t.a_2("id", v_2.b(IdType.idType)).c(),
        t.a_2("mprn", StringType.stringType).c(),
        t.a_2("__typename", v_2.b(StringType.stringType)).c()
    )
    
    /**
     * Pulls in PaymentModeSelections, so that object must not read this one back, or the list it
     * reads would be null during first access.
     */
    private val smartGasSelections: List<z_2> = listOf(
        t.a_2("__typename", v_2.b(StringType.stringType)).c(),
        u_2.a_2(
            "SmartMeterDeviceType",
            listOf("SmartMeterDeviceType")
        ).b(PaymentModeSelections.selections).a(),
        t.a_2("deviceId", v_2.b(StringType.stringType)).c()
    )
    
    val selections: List<z_2> = listOf(
        t.a_2("id", v_2.b(IdType.idType)).c(),
        t.a_2("installationDate", DateScalar.type).c(),
        t.a_2("serialNumber", v_2.b(StringType.stringType)).c(),
        t.a_2("consumptionUnits", StringType.stringType).c(),
        t.a_2("activeFrom", v_2.b(DateScalar.type)).c(),
        t.a_2("activeTo", DateScalar.type).c(),
        t.a_2("meterPoint", v_2.b(GasMeterPointFilters.schema)).e(meterPointSelections).c(),
        t.a_2("smartGasMeter", SmartMeterDeviceType.smartMeterDeviceType).e(smartGasSelections).c(),
        t.a_2("isReadyForTopup", BooleanType.booleanType).c(),
        t.a_2("__typename", v_2.b(StringType.stringType)).c()
    )
}
