/*
 * Writes the query's agreementId into the variables object as one string entry; only a name and
 * value are written, so the caller must already have opened that object.
 */
package app.graphql.adapters2

import account.tariffcodes.GetWelvaRiaForElectricityBrisaTecQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the agreementId variable of GetWelvaRiaForElectricityBrisaTec.
 */
object AgreementVariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: GetWelvaRiaForElectricityBrisaTecQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("agreementId")
        StringAdapter.toJson(writer, customScalarAdapters, value.agreementId)
    }
}
