/*
 * Converts the page info of the gas readings query's paged results: an optional start cursor and a
 * required hasPreviousPage flag. The flag is read with the non-null BooleanAdapter and checked
 * after the loop. A page info without the flag fails with MissingFieldException, while a missing
 * cursor simply leaves startCursor null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GasReadingsQuery.PageInfo
import app.graphql.GraphQl
import app.graphql.MissingFieldException

object PageInfoAdapter5 : Adapter<PageInfo> {
    /**
     * startCursor maps to index 0 and hasPreviousPage to index 1 in the when below.
     */
    private val RESPONSE_NAMES = listOf("startCursor", "hasPreviousPage")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
        var startCursor: String? = null
        var hasPreviousPage: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> startCursor = GraphQl.Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> hasPreviousPage = GraphQl.Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PageInfo(
                startCursor = startCursor,
                hasPreviousPage = hasPreviousPage ?: GraphQl.FieldErrors.missingField(reader, "hasPreviousPage").let { throw MissingFieldException() }
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo) {
        writer.name("startCursor")
        GraphQl.Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
        writer.name("hasPreviousPage")
        GraphQl.Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    }
}
