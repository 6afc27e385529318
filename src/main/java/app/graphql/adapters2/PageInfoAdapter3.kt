/*
 * Converts the PageInfo of GetSmartElectricityReadingsQuery, which carries a nullable startCursor
 * and a required hasPreviousPage flag. fromJson reads both keys in any order and insists on
 * hasPreviousPage. toJson writes startCursor, then hasPreviousPage.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import account.tariffcodes.GetSmartElectricityReadingsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PageInfoAdapter3 : Adapter<GetSmartElectricityReadingsQuery.PageInfo> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetSmartElectricityReadingsQuery.PageInfo {
        var startCursor: String? = null
        // Boxed and null until read, so the require below can tell a missing flag from false.
        // BooleanAdapter itself does not accept a JSON null.
        var hasPreviousPage: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // startCursor may be missing or null, but hasPreviousPage must be present. For example,
        // {"startCursor":null} makes missingField throw.
        require(hasPreviousPage != null) {
            missingField(reader, "hasPreviousPage")
        }
        return GetSmartElectricityReadingsQuery.PageInfo(
            startCursor = startCursor,
            hasPreviousPage = hasPreviousPage,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSmartElectricityReadingsQuery.PageInfo,
    ) {
        writer.name("startCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)

        writer.name("hasPreviousPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    }

    private val RESPONSE_NAMES = listOf(
        "startCursor",
        "hasPreviousPage",
    )
}
