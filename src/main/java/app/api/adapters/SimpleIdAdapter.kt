/*
 * Converts a plan product reference between JSON and PlanProduct, which carries only an id and
 * __typename, both required.
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.electricity.query.GetPlanDetailsQuery
import app.electricity.query.GetPlanDetailsQuery.PlanProduct

object SimpleIdAdapter : Adapter<GetPlanDetailsQuery.PlanProduct> {
    private val FIELD_NAMES = listOf("id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlanProduct {
        var id: String? = null
        var typename: String? = null

        // Loops until selectName stops matching either name. A field sent twice keeps its last
        // value, extra fields are not stored, and a missing id or __typename makes missingField
        // throw rather than build a partial product.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return PlanProduct(
                    id = id ?: missingField(reader, "id"),
                    __typename = typename ?: missingField(reader, "__typename")
                )
            }
        }
    }

    /**
     * Writes both fields in order without braces; the obj() wrapper of the calling adapter
     * supplies them.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlanProduct
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
