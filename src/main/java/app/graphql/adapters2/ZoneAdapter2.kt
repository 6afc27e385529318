/*
 * Reads and writes one zone entry of the heat pump configuration query, combining ten directly
 * named fields with a sensor configuration fragment that HeatpumpSensorConfigurationAdapter parses
 * from the same JSON object. fromJson keeps each field in a local and fills whichever keys appear,
 * in any order. It then rewinds the reader so that the fragment adapter can scan the object from
 * its first key, and finally builds the Configuration. Only __typename is required; the other nine
 * fields stay null when absent. toJson writes the ten fields in list order and then lets the
 * fragment adapter add its fields to the same object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import account.tariffcodes.OctoHeatPumpGetConfigurationQuery as HeatPumpGetConfigurationQuery
import adapters4.CodeValueAdapter
import adapters4.TagValueAdapter
import app.adapter3.HeatpumpSensorConfigurationAdapter
import app.energy.control.ZoneType
import app.energy.control.ZoneType2
import app.graphql.api.Adapters

object ZoneAdapter2 : Adapter<HeatPumpGetConfigurationQuery.Configuration> {
    /**
     * Each name's index is its branch number in fromJson's when, so inserting or reordering a name
     * here means renumbering those branches; for example, emergency is index 9 and heatDemand is
     * 8.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "zoneType", "code", "enabled", "displayName", "primarySensor", "currentOperation", "previousOperation", "heatDemand", "emergency")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeatPumpGetConfigurationQuery.Configuration {
        var _typename: String? = null
        // Note the pairing: zoneType holds a ZoneType2 read by TagValueAdapter, while code holds a
        // ZoneType read by CodeValueAdapter. The same pairs are used in toJson, and they must stay
        // matched in both places.
        var _zoneType: ZoneType2? = null
        var _code: ZoneType? = null
        var _enabled: Boolean? = null
        var _displayName: String? = null
        var _primarySensor: String? = null
        // The two operations have separate model types and separate adapters:
        // HeatPumpSetpointAdapter reads the current one and HeatingSetpointAdapter the previous
        // one.
        var _currentOperation: HeatPumpGetConfigurationQuery.CurrentOperation? = null
        var _previousOperation: HeatPumpGetConfigurationQuery.PreviousOperation? = null
        var _heatDemand: Boolean? = null
        var _emergency: Boolean? = null

        // Both -1, returned once the object has no more keys, and any index outside 0..9 end the
        // loop; each matched key is read by the adapter of its branch.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0    -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1    -> _zoneType = Adapters.nullable(TagValueAdapter).fromJson(reader, customScalarAdapters)
                2    -> _code = Adapters.nullable(CodeValueAdapter).fromJson(reader, customScalarAdapters)
                3    -> _enabled = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                4    -> _displayName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5    -> _primarySensor = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The object adapters are wrapped in nullable, so a JSON null for either operation
                // leaves its local null.
                6    -> _currentOperation = Adapters.nullable(Adapters.obj(HeatPumpSetpointAdapter)).fromJson(reader, customScalarAdapters)
                7    -> _previousOperation = Adapters.nullable(Adapters.obj(HeatingSetpointAdapter)).fromJson(reader, customScalarAdapters)
                8    -> _heatDemand = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                9    -> _emergency = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                -1   -> break
                else -> break
            }
        }

        // The fragment adapter reads the same object again from its start
        reader.rewind()
        val heatpumpSensorConfiguration = HeatpumpSensorConfigurationAdapter.fromJson(reader, customScalarAdapters)

        // The __typename check happens here, after the fragment has been read. For example,
        // {"__typename": "Zone", "enabled": true} gives enabled = true and the other eight direct
        // fields null, plus whatever the fragment adapter built from the same object.
        return HeatPumpGetConfigurationQuery.Configuration(
            __typename = _typename
                ?: missingField(reader, "__typename"),
            zoneType = _zoneType,
            code = _code,
            enabled = _enabled,
            displayName = _displayName,
            primarySensor = _primarySensor,
            currentOperation = _currentOperation,
            previousOperation = _previousOperation,
            heatDemand = _heatDemand,
            emergency = _emergency,
            heatpumpSensorConfiguration = heatpumpSensorConfiguration
        )
    }

    /**
     * Each key is named even when its value is null, so the written object carries all ten keys in
     * RESPONSE_NAMES order; fromJson accepts them in any order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeatPumpGetConfigurationQuery.Configuration) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("zoneType")
        Adapters.nullable(TagValueAdapter).toJson(writer, customScalarAdapters, value.zoneType)

        writer.name("code")
        Adapters.nullable(CodeValueAdapter).toJson(writer, customScalarAdapters, value.code)

        writer.name("enabled")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)

        writer.name("displayName")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)

        writer.name("primarySensor")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.primarySensor)

        writer.name("currentOperation")
        Adapters.nullable(Adapters.obj(HeatPumpSetpointAdapter)).toJson(writer, customScalarAdapters, value.currentOperation)

        writer.name("previousOperation")
        Adapters.nullable(Adapters.obj(HeatingSetpointAdapter)).toJson(writer, customScalarAdapters, value.previousOperation)

        writer.name("heatDemand")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.heatDemand)

        writer.name("emergency")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.emergency)

        // This is written last and without a key of its own, so the fragment's fields share this
        // object, as fromJson expects after its rewind.
        HeatpumpSensorConfigurationAdapter.toJson(writer, customScalarAdapters, value.heatpumpSensorConfiguration)
    }
}
