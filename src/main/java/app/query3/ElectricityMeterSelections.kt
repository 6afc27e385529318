package app.query3

import M4.t
import M4.u_2
import M4.v_2
import M4.z_2
import app.energy.control.BooleanType
import app.energy.control.DateScalar
import app.energy.control.ElectricityMeterPointType
import app.energy.control.IdType
import app.energy.control.SmartMeterDeviceType
import app.energy.control.StringType

/**
 * The private lists come before selections because Kotlin runs property initializers in source
 * order, so a list declared later would still be null when read.
 */
object ElectricityMeterSelections {
    private val meterPointSelections: List<z_2> = listOf(
        t.a_2("id", v_2.b(IdType.idType)).c(),
        t.a_2("mpan", v_2.b(StringType.stringType)).c(),
        t.a_2("__typename", v_2.b(StringType.stringType)).c()
    )
    
    /**
     * Same fields as smartExportSelections but a separate list, so editing one leaves the other as
     * it is.
     */
    private val smartImportSelections: List<z_2> = listOf(
        t.a_2("__typename", v_2.b(StringType.stringType)).c(),
        u_2.a_2(
            "SmartMeterDeviceType",
            listOf("SmartMeterDeviceType")
        ).b(PaymentModeSelections.selections).a(),
        t.a_2("deviceId", v_2.b(StringType.stringType)).c()
    )
    
    private val smartExportSelections: List<z_2> = listOf(
        t.a_2("__typename", v_2.b(StringType.stringType)).c(),
        u_2.a_2(
            "SmartMeterDeviceType",
            listOf("SmartMeterDeviceType")
        ).b(PaymentModeSelections.selections).a(),
        t.a_2("deviceId", v_2.b(StringType.stringType)).c()
    )
    
    /**
     * Reads PaymentModeSelections.selections through the smart meter lists, so that object is
     * initialized on first access to this one.
     */
    val selections: List<z_2> = listOf(
        t.a_2("id", v_2.b(IdType.idType)).c(),
        t.a_2("installationDate", DateScalar.type).c(),
        t.a_2("serialNumber", v_2.b(StringType.stringType)).c(),
        t.a_2("consumptionUnits", StringType.stringType).c(),
        t.a_2("activeFrom", v_2.b(DateScalar.type)).c(),
        t.a_2("activeTo", DateScalar.type).c(),
        t.a_2("meterPoint", v_2.b(ElectricityMeterPointType.definition)).e(meterPointSelections).c(),
        t.a_2("smartImportElectricityMeter", SmartMeterDeviceType.smartMeterDeviceType).e(smartImportSelections).c(),
        t.a_2("smartExportElectricityMeter", SmartMeterDeviceType.smartMeterDeviceType).e(smartExportSelections).c(),
        t.a_2("hasAndAllowsHhReadings", BooleanType.booleanType).c(),
        t.a_2("isReadyForTopup", BooleanType.booleanType).c(),
        t.a_2("__typename", v_2.b(StringType.stringType)).c()
    )
}
