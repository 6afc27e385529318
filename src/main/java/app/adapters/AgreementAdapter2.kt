/*
 * Reads and writes the top-level data of the agreement query, which holds one nullable agreement
 * field. Parsing loops while the reader matches that name and hands each match to
 * AgreementProductAdapter, wrapped with obj and nullable. Writing emits the same key and delegates
 * the same way.
 */
package app.adapters

import app.graphql.operations.GetWelvaRiaForAgreementQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object AgreementAdapter2 : Adapter<GetWelvaRiaForAgreementQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetWelvaRiaForAgreementQuery.Data {
        var agreement: GetWelvaRiaForAgreementQuery.Agreement? = null
        // The loop stops once selectName returns anything but 0. If the key never appears,
        // agreement stays null instead of failing.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            agreement = AgreementProductAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return GetWelvaRiaForAgreementQuery.Data(
            agreement = agreement
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetWelvaRiaForAgreementQuery.Data
    ) {
        writer.name("agreement")
        AgreementProductAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.agreement)
    }

    private val RESPONSE_NAMES: List<String> = listOf("agreement")
}
