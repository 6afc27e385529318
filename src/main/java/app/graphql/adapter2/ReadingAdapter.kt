/*
 * Converts one meter reading node between JSON and the Node model, which requires both readAt,
 * held as a kotlin.time.Instant, and a string value. fromJson loops over the names, then checks
 * readAt before value and throws for the first one that is absent. The file-level opt-in is needed
 * because Instant from kotlin.time is marked experimental.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.energy.graphql.GetGasMeterRegistersQuery

object ReadingAdapter : Adapter<GetGasMeterRegistersQuery.Node> {
    private val RESPONSE_NAMES = listOf("readAt", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGasMeterRegistersQuery.Node {
        var readAt: kotlin.time.Instant? = null
        var value: String? = null
        while (true) {
            var idx: Int
            // Index 0 is readAt and 1 is value; any other result, which selectName gives at the
            // end of the object, ends the loop.
            if (reader.selectName(RESPONSE_NAMES).also { idx = it } != 0) {
                if (idx != 1) {
                    // The checks run only after the whole object is read, so the keys may come in
                    // any order; if both are absent, readAt is the one reported.
                    val checkedReadAt = readAt
                    if (checkedReadAt == null) missingField(reader, "readAt")
                    val checkedValue = value
                    if (checkedValue == null) missingField(reader, "value")
                    return GetGasMeterRegistersQuery.Node(checkedReadAt!!, checkedValue!!)
                }
                value = StringAdapter.fromJson(reader, customScalarAdapters)
            } else {
                readAt = J4.a_2.a.fromJson(reader, customScalarAdapters)
            }
        }
    }

    /**
     * Writes readAt and then value, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGasMeterRegistersQuery.Node) {
        writer.name("readAt")
        J4.a_2.a.toJson(writer, customScalarAdapters, value.readAt)
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
