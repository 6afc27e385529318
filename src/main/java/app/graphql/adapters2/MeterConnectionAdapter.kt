/*
 * Reads and writes a gas meter point of the gas-register query together with its meters.
 * MeterConnectionAdapter handles the point's own keys and passes each meter entry to the private
 * GasRegistersMeterAdapter through a buffered object wrapper. That buffering lets the meter
 * adapter read its plain fields, rewind to the start of the same object, and let
 * MeterPointAdapter3 read the GasRegisters fragment from it. Writing emits the same keys in order,
 * with the fragment's fields appended into each meter's object.
 */
package app.graphql.adapters2

import account.tariffcodes.GetGasMeterRegistersQuery.GasMeterPoint
import account.tariffcodes.GetGasMeterRegistersQuery.Meter
import app.adapter3.MeterPointAdapter3
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * A gas meter point of the gas register query: its meters (the list and each entry may be null),
 * id and __typename.
 */
object MeterConnectionAdapter : Adapter<GasMeterPoint> {
    private val RESPONSE_NAMES = listOf("meters", "id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GasMeterPoint {
        var meters: List<Meter?>? = null
        var id: String? = null
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Example: "meters": null gives null, and [null, {...}] gives a two-entry list
                // whose first entry is null; the true flag buffers each meter object so that it
                // can be rewound.
                0 -> meters = nullable(list(nullable(notNull(GasRegistersMeterAdapter, true)))).fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // meters may stay null, but a missing id or __typename makes missingField throw.
        return GasMeterPoint(
            meters = meters,
            id = id ?: missingField(reader, "id"),
            __typename = __typename ?: missingField(reader, "__typename"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GasMeterPoint) {
        writer.name("meters")
        nullable(list(nullable(notNull(GasRegistersMeterAdapter, true)))).toJson(writer, customScalarAdapters, value.meters)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    /**
     * One meter: __typename, id, activeFrom and activeTo, then the GasRegisters fragment read from
     * the same object.
     */
    private object GasRegistersMeterAdapter : Adapter<Meter> {
        /**
         * Only these keys are matched before the rewind; activeTo is the one optional field among
         * them.
         */
        private val NAMES = listOf("__typename", "id", "activeFrom", "activeTo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Meter {
            var __typename: String? = null
            var id: String? = null
            var activeFrom: kotlinx.datetime.LocalDate? = null
            var activeTo: kotlinx.datetime.LocalDate? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> activeFrom = K4.a_2.a.fromJson(reader, customScalarAdapters)
                    3 -> activeTo = K4.a_2.a.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment's fields share this object, so it is read again from its start.
            reader.rewind()
            // After the rewind the fragment adapter sees every key of the meter object, including
            // the ones read above.
            val gasRegisters = MeterPointAdapter3.fromJson(reader, customScalarAdapters)
            // The fragment has already been read by the time a missing __typename, id or
            // activeFrom makes missingField throw.
            return Meter(
                __typename = __typename ?: missingField(reader, "__typename"),
                id = id ?: missingField(reader, "id"),
                activeFrom = activeFrom ?: missingField(reader, "activeFrom"),
                activeTo = activeTo,
                gasRegisters = gasRegisters,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Meter) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("activeFrom")
            K4.a_2.a.toJson(writer, customScalarAdapters, value.activeFrom)
            writer.name("activeTo")
            K4.a_2.a.nullable().toJson(writer, customScalarAdapters, value.activeTo)
            // No name is written first, so the fragment's fields land in the same meter object
            // beside the four above.
            MeterPointAdapter3.toJson(writer, customScalarAdapters, value.gasRegisters)
        }
    }
}
