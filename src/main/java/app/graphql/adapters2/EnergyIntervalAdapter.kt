/*
 * Decodes and encodes one time-series performance interval: a required start and end instant, plus
 * optional energy input, energy output and outdoor temperature objects. The two instants use
 * DateTimeAdapter directly rather than through a nullable wrapper. The three objects are wrapped
 * in nullable and in obj with the true flag. After the read loop the required instants are
 * checked, and a missing one stops the build with MissingFieldException.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.OctoHeatPumpTimeSeriesPerformanceQuery.EnergyInput
import account.tariffcodes.OctoHeatPumpTimeSeriesPerformanceQuery.EnergyOutput
import account.tariffcodes.OctoHeatPumpTimeSeriesPerformanceQuery.OutdoorTemperature
import account.tariffcodes.OctoHeatPumpTimeSeriesPerformanceQuery.Performance
import app.graphql.GraphQl
import app.graphql.MissingFieldException
import app.graphql.adapters.DateTimeAdapter
import kotlin.time.Instant

object EnergyIntervalAdapter : Adapter<Performance> {
    private val RESPONSE_NAMES = listOf("startAt", "endAt", "energyInput", "energyOutput", "outdoorTemperature")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Performance {
        var startAt: Instant? = null
        var endAt: Instant? = null
        var energyInput: EnergyInput? = null
        var energyOutput: EnergyOutput? = null
        var outdoorTemperature: OutdoorTemperature? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> startAt = DateTimeAdapter.fromJson(reader, customScalarAdapters)
                1 -> endAt = DateTimeAdapter.fromJson(reader, customScalarAdapters)
                // The true flag is the same form used here for TypedTariffFragmentAdapter, whose
                // fromJson rewinds the reader to re-read the same object.
                2 -> energyInput = GraphQl.Adapters.nullable(GraphQl.Adapters.obj(TypenameFragmentAdapter2, true)).fromJson(reader, customScalarAdapters)
                3 -> energyOutput = GraphQl.Adapters.nullable(GraphQl.Adapters.obj(ContractFragmentAdapter, true)).fromJson(reader, customScalarAdapters)
                4 -> outdoorTemperature = GraphQl.Adapters.nullable(GraphQl.Adapters.obj(TypedTariffFragmentAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // startAt and endAt have no default. If either name never appeared, missingField is called
        // with the reader and that name, then MissingFieldException is thrown, so an interval
        // without an end never reaches Performance.
        return Performance(
                startAt = startAt ?: GraphQl.FieldErrors.missingField(reader, "startAt").let { throw MissingFieldException() },
                endAt = endAt ?: GraphQl.FieldErrors.missingField(reader, "endAt").let { throw MissingFieldException() },
                energyInput = energyInput,
                energyOutput = energyOutput,
                outdoorTemperature = outdoorTemperature
        )
    }

    /**
     * Mirrors fromJson field for field. The five names are written in list order whether or not
     * the optional objects are null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Performance) {
        writer.name("startAt")
        DateTimeAdapter.toJson(writer, customScalarAdapters, value.startAt)
        writer.name("endAt")
        DateTimeAdapter.toJson(writer, customScalarAdapters, value.endAt)
        writer.name("energyInput")
        GraphQl.Adapters.nullable(GraphQl.Adapters.obj(TypenameFragmentAdapter2, true)).toJson(writer, customScalarAdapters, value.energyInput)
        writer.name("energyOutput")
        GraphQl.Adapters.nullable(GraphQl.Adapters.obj(ContractFragmentAdapter, true)).toJson(writer, customScalarAdapters, value.energyOutput)
        writer.name("outdoorTemperature")
        GraphQl.Adapters.nullable(GraphQl.Adapters.obj(TypedTariffFragmentAdapter, true)).toJson(writer, customScalarAdapters, value.outdoorTemperature)
    }
}
