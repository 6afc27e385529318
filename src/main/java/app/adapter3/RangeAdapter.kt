/*
 * Converts a TemperatureRange between JSON and its data class, reading the minimum and maximum
 * fields in any order. Each bound is a buffered object: readTypename takes its __typename and
 * rewinds, and TemperatureAdapter then reads the temperature fragment from the same object.
 * Writing puts both bounds, or JSON null for an absent one, into the object the caller opened.
 */
package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/** The temperatureRange fragment, under the name the range union adapters use. */
typealias Range = TemperatureRange

/**
 * Reads the temperatureRange fragment (`minimum { __typename ...temperature } maximum { __typename
 * ...temperature }`) from the fields of the object it is spread on. Either bound may be null.
 */
object RangeAdapter : Adapter<TemperatureRange> {
    /**
     * Index 0 selects minimum and 1 maximum in fromJson; selectName skips any name outside this
     * list.
     */
    private val RESPONSE_NAMES = listOf("minimum", "maximum")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TemperatureRange {
        var minimum: TemperatureRange.Minimum? = null
        var maximum: TemperatureRange.Maximum? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the bound's object, which the rewind in readTypename needs;
                // nullable() maps a JSON null to null, and a bound missing from the response also
                // stays null.
                0 -> minimum = MinimumAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> maximum = MaximumAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is required, so an empty object gives a range with both bounds null.
        return TemperatureRange(minimum = minimum, maximum = maximum)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TemperatureRange) {
        writer.name("minimum")
        MinimumAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.minimum)
        writer.name("maximum")
        MaximumAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.maximum)
    }

    /**
     * The only name collected before the rewind; all other fields of a bound are left to
     * TemperatureAdapter.
     */
    private val TYPENAME = listOf("__typename")

    /** Reads __typename, then rewinds so the temperature fragment reads the same object. */
    private fun readTypename(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
        var typename: String? = null
        while (true) {
            when (reader.selectName(TYPENAME)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The loop above has read to the end of the object, so the rewind must come before
        // TemperatureAdapter runs.
        reader.rewind()
        return typename ?: missingField(reader, "__typename")
    }

    private object MinimumAdapter : Adapter<TemperatureRange.Minimum> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TemperatureRange.Minimum {
            val typename = readTypename(reader, customScalarAdapters)
            // Built from two passes over the same buffered object: one for __typename, one for the
            // temperature fragment.
            return TemperatureRange.Minimum(typename, TemperatureAdapter.fromJson(reader, customScalarAdapters))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TemperatureRange.Minimum) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // TemperatureAdapter writes its fields into the same object as __typename, matching
            // how fromJson reads both from one object.
            TemperatureAdapter.toJson(writer, customScalarAdapters, value.temperature)
        }
    }

    /**
     * Same as MinimumAdapter except for the class it builds.
     */
    private object MaximumAdapter : Adapter<TemperatureRange.Maximum> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TemperatureRange.Maximum {
            val typename = readTypename(reader, customScalarAdapters)
            return TemperatureRange.Maximum(typename, TemperatureAdapter.fromJson(reader, customScalarAdapters))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TemperatureRange.Maximum) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            TemperatureAdapter.toJson(writer, customScalarAdapters, value.temperature)
        }
    }
}
