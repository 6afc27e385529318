/*
 * Converts a PlanAgreement of GetPlanDetailsQuery between JSON and its object: a nullable product
 * decoded by SimpleIdAdapter, plus the required strings id and __typename. fromJson gathers the
 * fields in any key order, then ends with an error if id or __typename never arrived. toJson
 * writes product, id and __typename in that order and leaves the enclosing object to the caller.
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.electricity.query.GetPlanDetailsQuery.PlanAgreement
import app.electricity.query.GetPlanDetailsQuery.PlanProduct

internal object PropertyProductAdapter : Adapter<PlanAgreement> {
    private val RESPONSE_NAMES = listOf("product", "id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlanAgreement {
        var product: PlanProduct? = null
        var id: String? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() handles the braces of the nested object, and nullable() turns a JSON null
                // into a null product.
                0 -> product = SimpleIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // product is left out of these checks, so a PlanAgreement can hold a null product.
        if (id == null) missingField(reader, "id")
        if (typename == null) missingField(reader, "__typename")
        return PlanAgreement(
            product = product,
            id = id,
            __typename = typename,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlanAgreement) {
        writer.name("product")
        SimpleIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.product)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
