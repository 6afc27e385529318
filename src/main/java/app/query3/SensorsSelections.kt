package app.query3

import M4.t
import M4.u_2
import M4.v_2
import M4.z_2
import app.energy.control.IdType
import app.energy.control.SensorConfigurationTypeHolder
import app.energy.control.StringType
import app.energy.control.ZoneType

object SensorsSelections {
    private val codeSelections: List<z_2> = listOf(
        t.a_2("code", StringType.stringType).c(),
        t.a_2("displayName", StringType.stringType).c()
    )

    private val sensorSelections: List<z_2> = listOf(
        t.a_2("code", StringType.stringType).c(),
        t.a_2("displayName", StringType.stringType).c(),
        t.a_2("id", IdType.idType).c()
    )

    /**
     * __typename tells the two sensor configuration kinds apart; ADC sensors get code and
     * displayName, and Zigbee sensors also get id.
     */
    private val sensorTypeSelections: List<z_2> = listOf(
        t.a_2("__typename", v_2.b(StringType.stringType)).c(),
        u_2.a_2(
            "ADCSensorConfiguration",
            listOf("ADCSensorConfiguration")
        ).b(codeSelections).a(),
        u_2.a_2(
            "ZigbeeSensorConfiguration",
            listOf("ZigbeeSensorConfiguration")
        ).b(sensorSelections).a()
    )
    
    /**
     * code here is the zone code, typed by ZoneType, unlike the string code on each sensor.
     */
    val selections: List<z_2> = listOf(
        t.a_2("sensors", v_2.a(SensorConfigurationTypeHolder.sensorConfigurationType)).a("sensors").e(sensorTypeSelections).c(),
        t.a_2("code", ZoneType.zoneEnumType).c(),
        t.a_2("__typename", v_2.b(StringType.stringType)).c()
    )
}
