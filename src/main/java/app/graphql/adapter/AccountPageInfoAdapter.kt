/*
 * Reads and writes the page info of the referrals connection. Each known key is matched by its
 * position in RESPONSE_NAMES and its value is read with a built-in scalar adapter. The loop ends
 * when selectName returns an index that is not handled. Only hasNextPage must be present.
 */
package app.graphql.adapter

import app.account.models.GetEldaRiaQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Page info of the referrals connection: the cursor to continue after and whether more follow.
 */
object AccountPageInfoAdapter : Adapter<GetEldaRiaQuery.PageInfo> {
    private val RESPONSE_NAMES = listOf("endCursor", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEldaRiaQuery.PageInfo {
        var endCursor: String? = null
        // This is nullable only to tell "not yet seen" apart from false. A response without
        // hasNextPage ends in missingField, which throws.
        var hasNextPage: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // endCursor may be JSON null, and it stays null in the result.
                0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetEldaRiaQuery.PageInfo(
            endCursor = endCursor,
            hasNextPage = hasNextPage ?: missingField(reader, "hasNextPage"),
        )
    }

    /**
     * Writes both keys in the order they are read. endCursor is written as an explicit null when
     * it has no value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetEldaRiaQuery.PageInfo) {
        writer.name("endCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
}
