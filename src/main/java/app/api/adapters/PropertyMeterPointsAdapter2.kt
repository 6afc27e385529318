/*
 * Converts the property object of a GetMetersForPropertyQuery response to and from MetersProperty.
 * Its meterPoints array is decoded entry by entry by MeterPointIdsAdapter, and both the list and
 * each entry may be null. PropertyResponseAdapter reaches this adapter through obj().nullable()
 * for the root property field.
 */
package app.api.adapters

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
import app.electricity.query.GetMetersForPropertyQuery.MetersMeterPoint
import app.electricity.query.GetMetersForPropertyQuery.MetersProperty

internal object PropertyMeterPointsAdapter2 : Adapter<MetersProperty> {
    /**
     * Index 0 is meterPoints, 1 is id and 2 is __typename, matching the when branches and the
     * order toJson writes.
     */
    private val RESPONSE_NAMES = listOf("meterPoints", "id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetersProperty {
        var meterPoints: List<MetersMeterPoint?>? = null
        var id: String? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The wrapping order matters: the outer nullable() lets the whole list be null,
                // list() reads a JSON array, and the inner nullable() lets single entries be null,
                // so [null, {...}] decodes to a two-item list whose first item is null.
                0 -> meterPoints = ((MeterPointIdsAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
                // id uses NullableStringAdapter, unlike the String fields; writing must match.
                1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only __typename is enforced; a missing meterPoints or id simply stays null.
        if (typename == null) missingField(reader, "__typename")
        return MetersProperty(
            meterPoints = meterPoints,
            id = id,
            __typename = typename,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetersProperty) {
        writer.name("meterPoints")
        ((MeterPointIdsAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.meterPoints)
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
