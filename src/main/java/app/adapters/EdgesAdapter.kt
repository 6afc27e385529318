/*
 * Reads and writes the paymentInstructions wrapper of GetAccountPaymentInstructionsQuery, whose
 * only content is the edges list; each element goes to NodeAdapter inside an obj() wrapper.
 */
package app.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.operations.GetAccountPaymentInstructionsQuery

object EdgesAdapter : Adapter<GetAccountPaymentInstructionsQuery.GetAccountPaymentInstructionsPaymentInstructions> {
    private val RESPONSE_NAMES = listOf(
        "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAccountPaymentInstructionsQuery.GetAccountPaymentInstructionsPaymentInstructions {
        var edges: List<GetAccountPaymentInstructionsQuery.GetAccountPaymentInstructionsEdge?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The elements are nullable but the list itself is not, so only individual entries
                // may be JSON null.
                0 -> edges = (NodeAdapter.obj().nullable()).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Null entries are dropped, e.g. [e1, null, e2] becomes [e1, e2]; a missing edges key
        // makes missingField throw rather than yield an empty list.
        return GetAccountPaymentInstructionsQuery.GetAccountPaymentInstructionsPaymentInstructions(
            edges = edges?.filterNotNull() ?: missingField(reader, "edges")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAccountPaymentInstructionsQuery.GetAccountPaymentInstructionsPaymentInstructions) {
        writer.name("edges")
        (NodeAdapter.obj().nullable()).list().toJson(writer, customScalarAdapters, value.edges)
    }
}
