/*
 * Builds the selection set for the sensors configured in a zone, plus the zone's code and
 * __typename. Each sensor is polymorphic, and the __typename requested beside it selects a
 * fragment. ADCSensorConfiguration yields code and displayName, and ZigbeeSensorConfiguration also
 * yields id. A sensor of any other type keeps only its __typename.
 */
package app.query3

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.energy.control.IdType
import app.energy.control.SensorConfigurationTypeHolder
import app.energy.control.StringType
import app.energy.control.ZoneType

object SensorsSelections {
    private val codeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("code", StringType.stringType).build(),
        CompiledField.Builder("displayName", StringType.stringType).build()
    )

    /**
     * This is the same as codeSelections plus a nullable id, used for Zigbee sensors only.
     */
    private val sensorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("code", StringType.stringType).build(),
        CompiledField.Builder("displayName", StringType.stringType).build(),
        CompiledField.Builder("id", IdType.idType).build()
    )

    /**
     * __typename is required here because the fragments are chosen by comparing it with each type
     * condition.
     */
    private val sensorTypeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.stringType.notNull()).build(),
        CompiledFragment.Builder(
            "ADCSensorConfiguration",
            listOf("ADCSensorConfiguration")
        ).selections(codeSelections).build(),
        CompiledFragment.Builder(
            "ZigbeeSensorConfiguration",
            listOf("ZigbeeSensorConfiguration")
        ).selections(sensorSelections).build()
    )
    
    /**
     * The alias equals the field name, so the response key stays sensors. code here uses the zone
     * enum type and does not refer to the sensor's string code.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("sensors", SensorConfigurationTypeHolder.sensorConfigurationType.list()).alias("sensors").selections(sensorTypeSelections).build(),
        CompiledField.Builder("code", ZoneType.zoneEnumType).build(),
        CompiledField.Builder("__typename", StringType.stringType.notNull()).build()
    )
}
