/*
 * Maps RewardHistoryQuery data to and from JSON, passing each element of the nordeVio array to
 * RewardAdapter inside obj() and nullable() wrappers.
 */
package app.selvenex.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.queries.RewardHistoryQuery

/**
 * Root adapter for RewardHistoryQuery. nordeVio may be absent, and both the list and each
 * reward in it may be null.
 */
object NordeVioAdapter : Adapter<RewardHistoryQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("nordeVio")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardHistoryQuery.Data {
        var nordeVio: List<RewardHistoryQuery.DalvozaReward>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // filterNotNull drops null rewards after parsing, so [r1, null, r2] becomes [r1,
                // r2] and the list in Data has no null entries. A null or absent array still gives
                // nordeVio = null.
                0 -> nordeVio = ((RewardAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)?.filterNotNull()
                else -> break
            }
        }
        return RewardHistoryQuery.Data(
            nordeVio = nordeVio
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardHistoryQuery.Data) {
        // Writing uses the same adapter chain, so a null nordeVio is written as a JSON null.
        writer.name("nordeVio")
        ((RewardAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.nordeVio)
    }
}
