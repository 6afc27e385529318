/*
 * Maps the property object of MetersForPropertyQuery between JSON and
 * MetersForPropertyQuery.Property. fromJson reads two malo lists through ElectricityMaloAdapter
 * and GasMaloAdapter, a nullable id and a required __typename. toJson writes the same four fields
 * in RESPONSE_NAMES order. PropertyResponseAdapter reaches this adapter through obj() and
 * nullable(), so a null property never gets here.
 */
package app.graphql.adapter2

import app.energy.graphql.MetersForPropertyQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PropertyDetailsAdapter : Adapter<MetersForPropertyQuery.Property> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetersForPropertyQuery.Property {
        var electricityMalos: List<MetersForPropertyQuery.ElectricityMalo?>? = null
        var gasMalos: List<MetersForPropertyQuery.GasMalo?>? = null
        var id: String? = null
        // typename is the only field the result requires; it starts null so its absence can be
        // detected after the loop.
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read from the inside out: each element may be null, and so may the list itself.
                // For example, [null, {"id":"e1"}] gives a two-element list whose first entry is
                // null.
                0 -> electricityMalos = ElectricityMaloAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> gasMalos = GasMaloAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                2 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return MetersForPropertyQuery.Property(
            electricityMalos = electricityMalos,
            gasMalos = gasMalos,
            id = id,
            __typename = typename ?: missingField(reader, "__typename")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetersForPropertyQuery.Property) {
        writer.name("electricityMalos")
        ElectricityMaloAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.electricityMalos)
        writer.name("gasMalos")
        GasMaloAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.gasMalos)
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        // The non-null StringAdapter matches the non-null __typename field.
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    private val RESPONSE_NAMES = listOf("electricityMalos", "gasMalos", "id", "__typename")
}
