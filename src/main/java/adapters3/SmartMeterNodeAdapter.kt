/*
 * Reads and writes a meter node of the meters-for-property query. The node has a String id and a
 * meterPoint object, which is passed to MeterPointAdapter through forNullable with the flag true.
 * Both fields are treated as required. DeviceNodeAdapter wraps this adapter for an edge's node.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.agreements.GetMetersForPropertyQuery
import app.graphql.api.FieldErrors
import app.graphql.api.forNullable

object SmartMeterNodeAdapter : Adapter<GetMetersForPropertyQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("id", "meterPoint")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetMetersForPropertyQuery.Node {
        var id: String? = null
        var meterPoint: GetMetersForPropertyQuery.MeterPoint? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // Unlike node in DeviceNodeAdapter, meterPoint has no nullable wrapper around
                // forNullable, which matches its treatment as a required field below.
                1 ->
                    meterPoint =
                        forNullable(MeterPointAdapter, true)
                            .fromJson(
                                reader,
                                customScalarAdapters,
                            )

                else -> break
            }
        }

        // Both checks run after the loop, so the two fields may arrive in either order. A node
        // that lacks id is reported as missing "id" before meterPoint is checked.
        if (id == null) {
            FieldErrors.missingField(reader, "id")
        }
        if (meterPoint == null) {
            FieldErrors.missingField(reader, "meterPoint")
        }
        return GetMetersForPropertyQuery.Node(
            id,
            meterPoint,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMetersForPropertyQuery.Node,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("meterPoint")
        forNullable(MeterPointAdapter, true).toJson(writer, customScalarAdapters, value.meterPoint)
    }
}
