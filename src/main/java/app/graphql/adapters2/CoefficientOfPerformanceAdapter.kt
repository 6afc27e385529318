/*
 * Converts the time-ranged heat pump performance object between JSON and its model. fromJson reads
 * up to three keys in whatever order they arrive, holds each in a local until selectName signals
 * the end of the object, and then builds the model. toJson writes the same three keys back in a
 * fixed order. The two energy objects go through EnergyInputAdapter2 and EnergyOutputAdapter,
 * which both rewind the reader, and obj is given true for them in both directions.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import account.tariffcodes.TimeRangedPerformanceQuery
import app.graphql.api.Adapters

object CoefficientOfPerformanceAdapter : Adapter<TimeRangedPerformanceQuery.OctoHeatPumpTimeRangedPerformance> {
    /**
     * Each name's position here is the index selectName returns and the branch number below: 0
     * coefficient, 1 input, 2 output.
     */
    private val RESPONSE_NAMES: List<String> = listOf("coefficientOfPerformance", "energyInput", "energyOutput")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TimeRangedPerformanceQuery.OctoHeatPumpTimeRangedPerformance {
        // Every local starts null, so after the loop a null means either that the key never
        // appeared or that its value was null.
        var _coefficientOfPerformance: Double? = null
        var _energyInput: TimeRangedPerformanceQuery.EnergyInput? = null
        var _energyOutput: TimeRangedPerformanceQuery.EnergyOutput? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0    -> _coefficientOfPerformance = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1    -> _energyInput = Adapters.obj(EnergyInputAdapter2, true).fromJson(reader, customScalarAdapters)
                2    -> _energyOutput = Adapters.obj(EnergyOutputAdapter, true).fromJson(reader, customScalarAdapters)
                -1   -> break
                else -> break
            }
        }

        // The coefficient may stay null, but a missing energyInput or energyOutput makes
        // missingField throw. For example, an object with only coefficientOfPerformance 3.1 and
        // energyInput fails on energyOutput.
        return TimeRangedPerformanceQuery.OctoHeatPumpTimeRangedPerformance(
            coefficientOfPerformance = _coefficientOfPerformance,
            energyInput = _energyInput
                ?: missingField(reader, "energyInput"),
            energyOutput = _energyOutput
                ?: missingField(reader, "energyOutput")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TimeRangedPerformanceQuery.OctoHeatPumpTimeRangedPerformance,
    ) {
        writer.name("coefficientOfPerformance")
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.coefficientOfPerformance)

        writer.name("energyInput")
        Adapters.obj(EnergyInputAdapter2, true).toJson(writer, customScalarAdapters, value.energyInput)

        writer.name("energyOutput")
        Adapters.obj(EnergyOutputAdapter, true).toJson(writer, customScalarAdapters, value.energyOutput)
    }
}
