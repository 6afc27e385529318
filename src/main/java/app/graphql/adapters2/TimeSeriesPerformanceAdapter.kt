/*
 * Converts one heat-pump performance bucket between JSON and its model. fromJson reads the two
 * required DateTime bounds and three nested measurement objects. Each measurement object goes
 * through a buffered object adapter, whose reader first pulls __typename through readTypename,
 * rewinds, and then lets the shared measurement fragment adapter read the same object. toJson
 * writes all five keys in a fixed order, with absent measurements written as JSON null. The three
 * nested adapters share readTypename and the TYPENAME list.
 */
package app.graphql.adapters2

import J4.DateTimeAdapter
import account.tariffcodes.OctoHeatPumpTimeSeriesPerformanceQuery
import app.adapter3.EnergyMeasurementAdapter
import app.adapter3.TemperatureMeasurementAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * One time bucket of octoHeatPumpTimeSeriesPerformance: startAt, endAt and the three optional
 * measurement objects, each read as its __typename plus its measurement fragment.
 */
object TimeSeriesPerformanceAdapter : Adapter<OctoHeatPumpTimeSeriesPerformanceQuery.Performance> {
    /**
     * Each name's position in this list is the index selectName returns, so the when branches
     * below depend on this order; reordering the list without the branches would put values in the
     * wrong fields.
     */
    private val RESPONSE_NAMES = listOf("startAt", "endAt", "energyInput", "energyOutput", "outdoorTemperature")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OctoHeatPumpTimeSeriesPerformanceQuery.Performance {
        var startAt: kotlin.time.Instant? = null
        var endAt: kotlin.time.Instant? = null
        var energyInput: OctoHeatPumpTimeSeriesPerformanceQuery.EnergyInput? = null
        var energyOutput: OctoHeatPumpTimeSeriesPerformanceQuery.EnergyOutput? = null
        var outdoorTemperature: OctoHeatPumpTimeSeriesPerformanceQuery.OutdoorTemperature? = null

        // Fields may arrive in any order; each known key fills its variable, and the loop ends on
        // the first result outside 0 to 4.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> startAt = DateTimeAdapter.fromJson(reader, customScalarAdapters)
                1 -> endAt = DateTimeAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the whole nested object so readTypename can rewind inside it;
                // nullable turns a JSON null into a null field.
                2 -> energyInput = EnergyInput.obj(true).nullable().fromJson(reader, customScalarAdapters)
                3 -> energyOutput = EnergyOutput.obj(true).nullable().fromJson(reader, customScalarAdapters)
                4 -> outdoorTemperature = OutdoorTemperature.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing startAt or endAt ends the read through missingField, which throws. A missing
        // measurement key simply stays null, the same as an explicit null.
        return OctoHeatPumpTimeSeriesPerformanceQuery.Performance(
            startAt = startAt ?: missingField(reader, "startAt"),
            endAt = endAt ?: missingField(reader, "endAt"),
            energyInput = energyInput,
            energyOutput = energyOutput,
            outdoorTemperature = outdoorTemperature,
        )
    }

    /**
     * Every key is written even when its value is null, so the output always has five entries.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OctoHeatPumpTimeSeriesPerformanceQuery.Performance) {
        writer.name("startAt")
        DateTimeAdapter.toJson(writer, customScalarAdapters, value.startAt)
        writer.name("endAt")
        DateTimeAdapter.toJson(writer, customScalarAdapters, value.endAt)
        writer.name("energyInput")
        EnergyInput.obj(true).nullable().toJson(writer, customScalarAdapters, value.energyInput)
        writer.name("energyOutput")
        EnergyOutput.obj(true).nullable().toJson(writer, customScalarAdapters, value.energyOutput)
        writer.name("outdoorTemperature")
        OutdoorTemperature.obj(true).nullable().toJson(writer, customScalarAdapters, value.outdoorTemperature)
    }

    /**
     * Used only to pick out __typename inside the three measurement objects.
     */
    private val TYPENAME = listOf("__typename")

    /** Reads __typename, then the same object again from its start for the fragment. */
    private fun readTypename(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
        var typename: String? = null
        while (true) {
            when (reader.selectName(TYPENAME)) {
                0 -> typename = stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding returns the reader to the nested object's first field, so the measurement
        // adapter called next sees __typename and its own fields from the start.
        reader.rewind()
        // A missing __typename throws through missingField rather than yielding a default.
        return typename ?: missingField(reader, "__typename")
    }

    /**
     * Pairs the typename with the EnergyMeasurement fragment read from the same buffered object;
     * EnergyOutput does the same with its own model type.
     */
    private object EnergyInput : Adapter<OctoHeatPumpTimeSeriesPerformanceQuery.EnergyInput> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OctoHeatPumpTimeSeriesPerformanceQuery.EnergyInput {
            val typename = readTypename(reader, customScalarAdapters)
            return OctoHeatPumpTimeSeriesPerformanceQuery.EnergyInput(typename, EnergyMeasurementAdapter.fromJson(reader, customScalarAdapters))
        }

        /**
         * The obj(true) wrapper around this adapter opens and closes the JSON object, so
         * __typename and the fragment's fields land flat in one object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OctoHeatPumpTimeSeriesPerformanceQuery.EnergyInput) {
            writer.name("__typename")
            stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            EnergyMeasurementAdapter.toJson(writer, customScalarAdapters, value.energyMeasurement)
        }
    }

    private object EnergyOutput : Adapter<OctoHeatPumpTimeSeriesPerformanceQuery.EnergyOutput> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OctoHeatPumpTimeSeriesPerformanceQuery.EnergyOutput {
            val typename = readTypename(reader, customScalarAdapters)
            return OctoHeatPumpTimeSeriesPerformanceQuery.EnergyOutput(typename, EnergyMeasurementAdapter.fromJson(reader, customScalarAdapters))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OctoHeatPumpTimeSeriesPerformanceQuery.EnergyOutput) {
            writer.name("__typename")
            stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            EnergyMeasurementAdapter.toJson(writer, customScalarAdapters, value.energyMeasurement)
        }
    }

    /**
     * Uses the same two-pass read as the energy objects, but with the temperature fragment
     * adapter.
     */
    private object OutdoorTemperature : Adapter<OctoHeatPumpTimeSeriesPerformanceQuery.OutdoorTemperature> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OctoHeatPumpTimeSeriesPerformanceQuery.OutdoorTemperature {
            val typename = readTypename(reader, customScalarAdapters)
            return OctoHeatPumpTimeSeriesPerformanceQuery.OutdoorTemperature(typename, TemperatureMeasurementAdapter.fromJson(reader, customScalarAdapters))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OctoHeatPumpTimeSeriesPerformanceQuery.OutdoorTemperature) {
            writer.name("__typename")
            stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            TemperatureMeasurementAdapter.toJson(writer, customScalarAdapters, value.temperatureMeasurement)
        }
    }
}
