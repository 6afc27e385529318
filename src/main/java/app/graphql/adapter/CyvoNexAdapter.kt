package app.graphql.adapter

import app.account.models.GetCyvoNexQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object CyvoNexAdapter : Adapter<GetCyvoNexQuery.Data> {
    private val RESPONSE_KEYS = listOf("cyvoNex")

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): GetCyvoNexQuery.Data {
        var cyvoNex: GetCyvoNexQuery.CyvoNex? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // obj(true) buffers the whole cyvoNex object first, which
                // CyvoNexContentAdapter needs in order to rewind and re-read it for each
                // fragment. A JSON null skips all of that and gives a null cyvoNex.
                0 -> cyvoNex = CyvoNexContentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetCyvoNexQuery.Data(
                cyvoNex
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetCyvoNexQuery.Data
    ) {
        writer.name("cyvoNex")
        // Same chain as fromJson. A null cyvoNex is written as JSON null.
        CyvoNexContentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.cyvoNex)
    }
}
