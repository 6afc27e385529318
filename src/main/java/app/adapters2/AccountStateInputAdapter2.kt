/*
 * Writes a HotWaterStateInput with the same two input fields as the climate-control adapter:
 * accountNumber through StringAdapter, then state through BooleanAdapter. Only field names and
 * values are emitted, so the enclosing object must already be open on the writer.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.HotWaterStateInput

object AccountStateInputAdapter2 : Adapter<HotWaterStateInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): HotWaterStateInput {
        // Reading this input type from JSON is never valid, so this always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HotWaterStateInput
    ) {
        val adapterContext = customScalarAdapters
        writer.name("accountNumber")
        StringAdapter.toJson(writer, adapterContext, value.accountNumber)
        writer.name("state")
        BooleanAdapter.toJson(writer, adapterContext, value.state)
    }
}
